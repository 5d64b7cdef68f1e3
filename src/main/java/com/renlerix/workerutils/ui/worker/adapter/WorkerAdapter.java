/*
 * Fills each item_worker row of the worker list with the avatar, real name, trade name, distance,
 * rating score and completed-order count of a WorkerBean.ListBean.
 */
package com.renlerix.workerutils.ui.worker.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.bean.WorkerBean;
import com.renlerix.workerutils.utils.GlideImageLoader;

import java.util.List;

/**
 * 附近师傅列表
 */
public class WorkerAdapter extends BaseQuickAdapter<WorkerBean.ListBean, BaseViewHolder> {
    public WorkerAdapter(List<WorkerBean.ListBean> data) {
        super(R.layout.item_worker, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkerBean.ListBean item) {
        GlideImageLoader.loadImageViewRadius(mContext, item.getAvatar(), helper.getView(R.id.avatar));
        // 距离保留两位小数
        helper.setText(R.id.name, item.getRealName())
                .setText(R.id.typeName, item.getTypeName())
                .setText(R.id.distance, String.format("%.2f", item.getDistance()) + "km")
                .setText(R.id.rank, "好评率" + item.getRank() + "分")
                .setText(R.id.count, "成交" + item.getAlternative() + "单");
    }
}
