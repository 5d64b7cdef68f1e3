/*
 * Shows each coupon in an item_coupon_yhq row with its amount, minimum spend, name and expiry
 * text, all taken directly from the bean.
 */
package com.renlerix.workerutils.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.bean.CouponBean;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public CouponAdapter(List<CouponBean> data) {
        super(R.layout.item_coupon_yhq, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        // The (int) cast drops any fraction of the spend threshold, so a threshold of 99.9 is
        // shown as 消费满99元可使用.
        helper.setText(R.id.amount,item.getAmountMoney()+"")
                .setText(R.id.userange,"消费满"+(int)item.getFullReduction()+"元可使用")
                .setText(R.id.name,item.getEnvelopsName())
                .setText(R.id.time,item.getInvalidTime()+"到期");
    }
}
