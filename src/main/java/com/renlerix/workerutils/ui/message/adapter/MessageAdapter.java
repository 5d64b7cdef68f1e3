/*
 * Fills each item_message_push row from one message: type name, creation time and content go into
 * three text views, and the title gets a trailing red-point marker only when getHasRead() returns
 * 1.
 */
package com.renlerix.workerutils.ui.message.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.bean.MessageBean;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.ListBean,BaseViewHolder> {
    public MessageAdapter(List<MessageBean.ListBean> data) {
        super(R.layout.item_message_push, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.ListBean bean) {
        helper.setText(R.id.title,bean.getTypeName())
                .setText(R.id.time,bean.getCreateTime())
                .setText(R.id.msg,bean.getContent());
        TextView title = helper.getView(R.id.title);
        if (bean.getHasRead()==1){
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_red_point);
            // setCompoundDrawables draws with the bounds already on the drawable, so a fixed 50×50
            // box is set first.
            drawable.setBounds(0, 0, 50, 50);
            title.setCompoundDrawables(null, null, drawable, null);
        }else{
            // Rows are recycled, so the marker must be cleared here or a reused row would keep the
            // red point from an earlier item.
            title.setCompoundDrawables(null, null, null, null);
        }
    }
}
