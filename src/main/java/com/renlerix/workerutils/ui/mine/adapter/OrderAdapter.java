/*
 * Renders order rows in item_order for one of two views chosen at construction: the publisher's
 * view, or the other view, whose labels speak of waiting to be hired or not winning the order.
 * Each bind fills the shared text fields and formats the start time. It then hides every action
 * button and re-shows only those that match the order's status code in that view. Clicks on the
 * action buttons are registered with the adapter, so the hosting screen receives them through its
 * child-click listener.
 */
package com.renlerix.workerutils.ui.mine.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.bean.OrderBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderBean.ListBean, BaseViewHolder> {

    /**
     * Selects which status table convert uses; the constructor always overwrites this initial
     * value.
     */
    private boolean isPublishOrder = true;

    /**
     * Passing true selects the publisher's buttons and labels, and passing false selects the other
     * table, which has only one button.
     */
    public OrderAdapter(List<OrderBean.ListBean> data, boolean isPublishOrder) {
        super(R.layout.item_order, data);
        this.isPublishOrder = isPublishOrder;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.ListBean item) {
        helper.setText(R.id.work_name, item.getOrderTitle())
                .setText(R.id.orderNo, item.getOrderNo())
                .setText(R.id.phone,item.getPhone())
                .setText(R.id.address,item.getSite())
                .setText(R.id.tv_msg,"已有"+item.getReplenishmentCount()+"位师傅报价");

        // A missing or empty start time shows 待定 instead of a date.
        if (!StringUtils.isEmpty(item.getStartWork())){
            String startTime = item.getStartWork();
            Date date = null;
            try {
                // A timestamp in yyyy-MM-dd HH:mm:ss form is parsed only so that its date part can
                // be shown; if parsing fails, date stays null.
                date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // A start time in another format is shown as it came.
            helper.setText(R.id.time, date == null ? startTime : format.format(date));
        }else {
            helper.setText(R.id.time,"待定");
        }

        // Rows are recycled, so all seven action buttons and the message strip are hidden first;
        // without this reset a row could keep buttons left over from the status it showed before.
        helper.setGone(R.id.cancelOffer,false)
                .setGone(R.id.cancelOrder,false)
                .setGone(R.id.confirmOrder,false)
                .setGone(R.id.cancelEmploy,false)
                .setGone(R.id.finishOrder,false)
                .setGone(R.id.evaluateOrder,false)
                .setGone(R.id.againOrder,false)
                .setGone(R.id.msgLl,false);
        if (isPublishOrder) {
            // Status codes 1 to 6 and 9 are handled; any other code sets no status text and leaves
            // every button hidden.
            switch (item.getStatus()) {
                case 1:
                    helper.setVisible(R.id.cancelOrder,true)
                            .setText(R.id.status_name,"等待师傅接单")
                            .setVisible(R.id.msgLl,true);
                    break;
                case 2:
                    helper.setVisible(R.id.cancelEmploy,true)
                            .setVisible(R.id.confirmOrder,true)
                            .setText(R.id.status_name,"等待订单确认");
                    break;
                case 3:
                    helper.setVisible(R.id.finishOrder,true)
                            .setText(R.id.status_name,"等待验收结算");
                    break;
                case 4:
                    helper.setVisible(R.id.evaluateOrder,true)
                            .setText(R.id.status_name,"等待评价");
                    break;
                case 5:
                    helper.setText(R.id.status_name,"订单已完成");
                    helper.setGone(R.id.msgLl,false);
                    break;
                case 6:
                    helper.setText(R.id.status_name,"订单已取消")
                            .setVisible(R.id.againOrder,true);
                    break;
                // In this view status 9 gets the same finish button and label as status 3.
                case 9:
                    helper.setVisible(R.id.finishOrder,true)
                            .setText(R.id.status_name,"等待验收结算");
                    break;
            }
        }else {
            // Here only status 1 shows a button (cancelOffer) and the message strip; every other
            // status only changes the label.
            switch (item.getStatus()) {
                case 1:
                    helper.setVisible(R.id.cancelOffer,true)
                            .setText(R.id.status_name,"等待客户雇佣")
                            .setVisible(R.id.msgLl,true);
                    break;
                case 2:
                    helper.setText(R.id.status_name,"价格商议中");
                    break;
                case 3:
                    helper.setText(R.id.status_name,"服务进行中");
                    break;
                case 4:
                    helper.setText(R.id.status_name,"订单待评价");
                    break;
                case 5:
                    helper.setText(R.id.status_name,"已完成订单");
                    break;
                case 6:
                    helper.setText(R.id.status_name,"未中标订单");
                    break;
                case 9:
                    helper.setText(R.id.status_name,"等待验收结算");
                    break;
            }
        }

        // Listeners are added to all seven buttons on every bind, whether they are shown or not; a
        // gone button cannot be tapped, so only the visible ones reach the adapter's child-click
        // callback.
        helper.addOnClickListener(R.id.cancelOffer);
        helper.addOnClickListener(R.id.cancelOrder);
        helper.addOnClickListener(R.id.cancelEmploy);
        helper.addOnClickListener(R.id.confirmOrder);
        helper.addOnClickListener(R.id.finishOrder);
        helper.addOnClickListener(R.id.evaluateOrder);
        helper.addOnClickListener(R.id.againOrder);

    }
}
