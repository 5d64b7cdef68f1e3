/*
 * Shows each HomeTypeBean.ListBean in an item_home_type cell, setting typeName as the name and
 * loading imgUrl into the image view with GlideImageLoader.loadImageAndDefault.
 */
package com.renlerix.workerutils.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.bean.HomeTypeBean;
import com.renlerix.workerutils.utils.GlideImageLoader;

import java.util.List;

/**
 * 首页分类：图标和名称。
 */
public class HomeTypeAdapter extends BaseQuickAdapter<HomeTypeBean.ListBean, BaseViewHolder> {

    public HomeTypeAdapter(List<HomeTypeBean.ListBean> data) {
        super(R.layout.item_home_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTypeBean.ListBean item) {
        helper.setText(R.id.name, item.getTypeName());
        GlideImageLoader.loadImageAndDefault(mContext, item.getImgUrl(), helper.getView(R.id.image));
    }
}
