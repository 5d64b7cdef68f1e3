/*
 * Fills each bank card row with the remark as bank name, the card number, the holder name and a
 * default label, and registers three child buttons so their taps reach the child click listener
 * the page sets.
 */
package com.renlerix.workerutils.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.bean.BankCardBean;

import java.util.List;

/**
 * 银行卡列表：开户行、卡号、持卡人，设为默认/编辑/删除三个按钮交给页面处理。
 */
public class BankCardAdapter extends BaseQuickAdapter<BankCardBean.ListBean, BaseViewHolder> {

    public BankCardAdapter(List<BankCardBean.ListBean> data) {
        super(R.layout.item_bank_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardBean.ListBean item) {
        // Only an isDefault of exactly 1 shows 默认; any other value, 0 included, shows 设为默认.
        helper.setText(R.id.bankName, item.getRemark())
                .setText(R.id.cardNo, item.getAccountNo())
                .setText(R.id.realName, item.getRealName())
                // 默认卡显示“默认”
                .setText(R.id.setDefault, item.getIsDefault() == 1 ? "默认" : "设为默认")
                .addOnClickListener(R.id.setDefault)
                .addOnClickListener(R.id.edit)
                .addOnClickListener(R.id.delete);
    }
}
