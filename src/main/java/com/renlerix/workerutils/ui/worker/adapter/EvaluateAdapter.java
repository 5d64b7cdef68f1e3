/*
 * Shows the reviews a worker has received. Each EvaluateBean.ListBean fills one item_evaluate row
 * with an avatar, nickname, time, comment text and star rating.
 */
package com.renlerix.workerutils.ui.worker.adapter;

import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.bean.EvaluateBean;
import com.renlerix.workerutils.utils.GlideImageLoader;

import java.util.List;

/**
 * 师傅收到的评价
 */
public class EvaluateAdapter extends BaseQuickAdapter<EvaluateBean.ListBean, BaseViewHolder> {
    public EvaluateAdapter(List<EvaluateBean.ListBean> data) {
        super(R.layout.item_evaluate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateBean.ListBean item) {
        // The avatar is center-cropped with rounded corners, and a gray block is shown while it
        // loads or when the URL is empty or fails.
        GlideImageLoader.loadImageViewRadius(mContext, item.getAvatar(), helper.getView(R.id.avatar));
        helper.setText(R.id.name, item.getNickName())
                .setText(R.id.time, item.getCreateTime())
                .setText(R.id.content, item.getComment());
        RatingBar rating = helper.getView(R.id.rating);
        // The rank is cast because RatingBar.setRating takes a float.
        rating.setRating((float) item.getRank());
    }
}
