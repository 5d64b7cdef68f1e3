/*
 * Draws sign-in red packet rows in item_sign_redpacket, each with a checkbox, a day label and the
 * packet amount.
 */
package com.renlerix.workerutils.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.bean.SignBean;

import java.util.List;

public class SignListAdapter extends BaseQuickAdapter<SignBean.ListBean, BaseViewHolder> {

    public SignListAdapter(List<SignBean.ListBean> data) {
        super(R.layout.item_sign_redpacket, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignBean.ListBean item) {
        // The checkbox is set checked on every bind and unchecked below only when the item's id is
        // 0, so a recycled row never keeps a stale check state.
        helper.setChecked(R.id.cb_redPack,true)
                .setText(R.id.day,"第"+item.getDay()+"天");

        // A zero amount is shown as blank text rather than 0; for example, 0 shows nothing and 5
        // shows 5.
        if (item.getRedEnvelopes() != 0) {
            helper.setText(R.id.amount, item.getRedEnvelopes() +"");
        } else {
            helper.setText(R.id.amount, "");
        }
        if (item.getId()==0){
            helper.setChecked(R.id.cb_redPack,false);
        }
    }
}
