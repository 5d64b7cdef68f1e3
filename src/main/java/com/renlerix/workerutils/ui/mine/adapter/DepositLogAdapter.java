/*
 * Turns each withdrawal record into a row with amount, time, status text and card number, and
 * shows a cancel button only on pending rows, whose taps go to the page's child click listener.
 */
package com.renlerix.workerutils.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.bean.DepositLogBean;
import com.renlerix.workerutils.utils.PublicFucUtils;

import java.util.List;

/**
 * 提现记录列表，审核中的记录显示“取消提现”按钮。
 */
public class DepositLogAdapter extends BaseQuickAdapter<DepositLogBean.ListBean, BaseViewHolder> {

    public DepositLogAdapter(List<DepositLogBean.ListBean> data) {
        super(R.layout.item_deposit_log, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositLogBean.ListBean item) {
        // status：0 审核中，1 已到账，2 已取消，3 已驳回
        String status;
        // A status outside 0 to 3 falls to default and shows an empty status text.
        switch (item.getStatus()) {
            case 0:
                status = "审核中";
                break;
            case 1:
                status = "已到账";
                break;
            case 2:
                status = "已取消";
                break;
            case 3:
                status = "已驳回";
                break;
            default:
                status = "";
                break;
        }
        // The amount is doubleTrans1's result with 元 appended. setGone makes btnCancel visible
        // when the condition holds and GONE otherwise; the click listener is registered on every
        // row, but a hidden button receives no taps.
        helper.setText(R.id.amount, PublicFucUtils.doubleTrans1(item.getApplyAmount()) + "元")
                .setText(R.id.time, item.getCreateTime())
                .setText(R.id.status, status)
                .setText(R.id.cardNo, item.getAccountNo())
                // 只有审核中的申请可以取消
                .setGone(R.id.btnCancel, item.getStatus() == 0)
                .addOnClickListener(R.id.btnCancel);
    }
}
