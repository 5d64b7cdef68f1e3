/*
 * Loads each item's image URL into the row's image view and registers the delete view for child
 * clicks, so removal is left to whoever set the adapter's child click listener.
 */
package com.renlerix.workerutils.ui.need.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.bean.ImageUrlBean;
import com.renlerix.workerutils.utils.GlideImageLoader;

import java.util.List;

/**
 * 已上传的图片，右上角删除按钮交给调用方的子控件点击处理
 */
public class AddImageAdapter extends BaseQuickAdapter<ImageUrlBean, BaseViewHolder> {
    public AddImageAdapter(List<ImageUrlBean> data) {
        super(R.layout.item_add_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageUrlBean item) {
        GlideImageLoader.loadImageAndDefault(mContext, item.getImgUrl(), helper.getView(R.id.image));
        // This runs on every bind, so recycled rows keep reporting delete taps for the item they
        // currently show.
        helper.addOnClickListener(R.id.delete);
    }
}
