/*
 * Fills each recommended-user row with an avatar loaded through GlideImageLoader with its default
 * image, the nickname, the mobile number, the order sum and the invitation reward. A badge is also
 * drawn beside the name for users of type 2.
 */
package com.renlerix.workerutils.ui.mine.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.bean.RecommendReward;
import com.renlerix.workerutils.utils.GlideImageLoader;

import java.util.List;

public class BeRecommendAdapter extends BaseQuickAdapter<RecommendReward.UserListBean, BaseViewHolder> {
    public BeRecommendAdapter(List<RecommendReward.UserListBean> data) {
        super(R.layout.item_be_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendReward.UserListBean item) {
        GlideImageLoader.loadImageAndDefault(mContext, item.getAvatar(), helper.getView(R.id.head_icon));
        // Appending an empty string turns the order sum and invitation values into text before
        // they are shown.
        helper.setText(R.id.name, item.getNickName())
                .setText(R.id.phone,item.getMobile())
                .setText(R.id.amount,item.getOrderSum()+"")
                .setText(R.id.reward,item.getInvitation()+"");
        TextView textView = helper.getView(R.id.name);
        // Rows are recycled, so the else branch must clear the drawable; without it a reused row
        // would keep the badge of an earlier type-2 user.
        if (item.getUserType()==2) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_zheng);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the badge is
            // sized here to 50 by 50 pixels.
            drawable.setBounds(0, 0, 50, 50);
            textView.setCompoundDrawables(null, null, drawable, null);
        }else {
            textView.setCompoundDrawables(null, null, null, null);
        }
    }
}
