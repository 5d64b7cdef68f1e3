/*
 * Lists balance red packets in item_redpacket rows, each with its creation time, a title built
 * from its day number, and the amount prefixed with a yuan sign.
 */
package com.renlerix.workerutils.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.bean.RedPacketBean;

import java.util.List;

public class RedPacketAdapter extends BaseQuickAdapter<RedPacketBean.ListBean, BaseViewHolder> {

    public RedPacketAdapter(List<RedPacketBean.ListBean> data) {
        super(R.layout.item_redpacket, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketBean.ListBean item) {
        // For a day value of 3 the title reads 余额红包（第3天红包）; the full-width brackets and the ￥ sign
        // are part of the literal text.
        helper.setText(R.id.time,item.getCreateTime())
                .setText(R.id.title,"余额红包（第"+item.getDay()+"天红包）")
                .setText(R.id.amount,"￥"+item.getRedEnvelopes());
    }
}
