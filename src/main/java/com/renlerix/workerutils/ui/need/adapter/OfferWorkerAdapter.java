/*
 * Shows the offers placed on an order, one row per offer with the offering worker's profile, price
 * text, remark and date, plus a status button. The oneself flag, set from outside through
 * setOneself, switches rows between the publisher's view, where the button reads 谈价 and reports
 * clicks, and everyone else's view, where it reads 等待谈价 and the prices of workers other than the
 * logged-in user are masked.
 */
package com.renlerix.workerutils.ui.need.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.app.App;
import com.renlerix.workerutils.bean.OrderDetailBean;
import com.renlerix.workerutils.utils.GlideImageLoader;
import com.renlerix.workerutils.utils.PublicFucUtils;

import java.util.List;

public class OfferWorkerAdapter extends BaseQuickAdapter<OrderDetailBean.ReplenishmentListBean, BaseViewHolder> {

    /**
     * Left at 0 when setOneself is never called, so rows render in the publisher's mode by
     * default.
     */
    int oneself;//是否是发单方 0 发单方

    public OfferWorkerAdapter(List<OrderDetailBean.ReplenishmentListBean> data) {
        super(R.layout.item_offer, data);
    }

    /**
     * Read in convert, so it affects rows bound afterwards; rows already on screen keep their look
     * until they are rebound.
     */
    public void setOneself(int oneself) {
        this.oneself = oneself;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.ReplenishmentListBean item) {
        OrderDetailBean.ReplenishmentListBean.UserEnDTOBean user = item.getUserEnDTO();
        try {
            if (!StringUtils.isEmpty(user.getAvatar())) {
                GlideImageLoader.loadImageViewRadius(mContext, user.getAvatar(), helper.getView(R.id.head_icon));
            }

            String s = "";
            // Null or zero amounts are left out; a budget of 300 with no unit price gives only the
            // 报价 part followed by its trailing spaces.
            if (item.getBudget() != null && item.getBudget() != 0) {
                s = "报价：" + PublicFucUtils.doubleTrans1(item.getBudget()) + "元" + "     ";
            }
            if (item.getSecondAmount() != null && item.getSecondAmount() != 0) {
                s += "单价：" + PublicFucUtils.doubleTrans1(item.getSecondAmount()) + "元";
            }

            helper.setText(R.id.name, user.getRealName()).
                    setText(R.id.remark, "备注：" + item.getRemark()).
                    setText(R.id.offerPrice, s).
                    setText(R.id.date, item.getCreateTime()).
                    setText(R.id.workType, user.getTypeName()).
                    setText(R.id.distance, Math.round(user.getDistance() * 100) / 100.0 + "km").
                    setText(R.id.workYear, user.getWorkingYear() + "年").
                    setText(R.id.getCount, user.getAlternative() + "");

            if (oneself == 0) {
                helper.setBackgroundRes(R.id.employ_status, R.drawable.shape_radius_theme_full)
                        .setTextColor(R.id.employ_status, mContext.getResources().getColor(R.color.white))
                        .setText(R.id.employ_status, "谈价");
                helper.addOnClickListener(R.id.employ_status);
            } else {
                helper.setBackgroundRes(R.id.employ_status, R.drawable.shape_radius_white)
                        .setTextColor(R.id.employ_status, mContext.getResources().getColor(R.color.black33))
                        .setText(R.id.employ_status, "等待谈价");
                // Hide other workers' prices from the current user
                if (user.getId() != App.getInstance().getMyUser().getId()) {
                    helper.setText(R.id.offerPrice,"报价：**元");
                }
            }
        } catch (Exception e) {

        }
    }
}
