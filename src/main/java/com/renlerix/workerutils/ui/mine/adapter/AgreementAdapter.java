/*
 * Binds each agreement entry to an item_agreement row, where BaseQuickAdapter calls convert for
 * every visible row and the entry's theme fills the row's single text view.
 */
package com.renlerix.workerutils.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.bean.AgreeMentBean;

import java.util.List;

public class AgreementAdapter extends BaseQuickAdapter<AgreeMentBean.ListBean, BaseViewHolder> {

    public AgreementAdapter(List<AgreeMentBean.ListBean> data) {
        super(R.layout.item_agreement, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgreeMentBean.ListBean item) {
        helper.setText(R.id.textView,item.getTheme());
    }
}
