/*
 * Lists open orders that a worker can be invited to quote on. Each row shows the order title, the
 * start-of-work date and the site address from an OrderBean.ListBean.
 */
package com.renlerix.workerutils.ui.worker.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.bean.OrderBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 邀请报价时可选的发布中订单
 */
public class InviteOfferAdapter extends BaseQuickAdapter<OrderBean.ListBean, BaseViewHolder> {
    public InviteOfferAdapter(List<OrderBean.ListBean> data) {
        super(R.layout.item_invite_offer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.ListBean item) {
        // 开工时间只显示日期，没有则显示待定
        String time = "待定";
        if (!StringUtils.isEmpty(item.getStartWork())) {
            time = item.getStartWork();
            try {
                // A value in yyyy-MM-dd HH:mm:ss form is parsed and re-formatted down to its
                // yyyy-MM-dd part. Any other form throws, the exception is printed, and the
                // unparsed string is shown as it came.
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
                time = new SimpleDateFormat("yyyy-MM-dd").format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Fixed labels are put before the time and the address, so each row reads as 开工时间：… and
        // 地址：….
        helper.setText(R.id.title, item.getOrderTitle())
                .setText(R.id.time, "开工时间：" + time)
                .setText(R.id.address, "地址：" + item.getSite());
    }
}
