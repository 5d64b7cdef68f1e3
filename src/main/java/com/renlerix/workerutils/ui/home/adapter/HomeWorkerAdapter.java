/*
 * Renders each WorkerBean.ListBean as an item_home_worker row. It shows realName and typeName and
 * loads the avatar through GlideImageLoader.loadImageViewRadius instead of the plain loader used
 * by the other home adapters.
 */
package com.renlerix.workerutils.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.bean.WorkerBean;
import com.renlerix.workerutils.utils.GlideImageLoader;

import java.util.List;

/**
 * 首页推荐师傅（横向列表）：头像、姓名、工种。
 */
public class HomeWorkerAdapter extends BaseQuickAdapter<WorkerBean.ListBean, BaseViewHolder> {

    public HomeWorkerAdapter(List<WorkerBean.ListBean> data) {
        super(R.layout.item_home_worker, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkerBean.ListBean item) {
        // The name and trade texts are chained, because setText returns the same holder.
        helper.setText(R.id.name, item.getRealName())
                .setText(R.id.typeName, item.getTypeName());
        GlideImageLoader.loadImageViewRadius(mContext, item.getAvatar(), helper.getView(R.id.avatar));
    }
}
