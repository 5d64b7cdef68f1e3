/*
 * Renders one demand card per list entry in item_need: avatar, name, distance, budget, title,
 * address, work type and up to three order image thumbnails, plus a quote button whose clicks are
 * reported through the adapter's child-click callback.
 */
package com.renlerix.workerutils.ui.need.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.bean.NeedBean;
import com.renlerix.workerutils.utils.GlideImageLoader;
import com.renlerix.workerutils.utils.PublicFucUtils;

import java.util.List;

public class NeedAdapter extends BaseQuickAdapter<NeedBean.ListBean, BaseViewHolder> {
    public NeedAdapter(List<NeedBean.ListBean> data) {
        super(R.layout.item_need, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NeedBean.ListBean item) {
        GlideImageLoader.loadImageViewRadius(mContext, item.getAvatar(), helper.getView(R.id.head_icon));

        // Distance arrives as a string and is parsed, then formatted to two decimals, so "3.14159"
        // shows as "距你3.14km".
        helper.setText(R.id.name, item.getNickName()).
                setText(R.id.distance, "距你" + String.format("%.2f",Double.parseDouble(item.getDistance())) + "km").
                setText(R.id.budget, PublicFucUtils.doubleTrans1(item.getBudget())+"元").
                setText(R.id.content, item.getOrderTitle()).
                setText(R.id.address, item.getSite()).
                setText(R.id.workType, item.getTypeName());

        // All three slots are hidden first because row views are recycled; without this a row
        // could keep thumbnails from the entry it showed before.
        helper.setVisible(R.id.image1,false).setVisible(R.id.image2,false).setVisible(R.id.image3,false);
        if (item.getOrderImgList() != null && item.getOrderImgList().size() != 0) {
            helper.setVisible(R.id.imgLl, true);
            // Only indexes 0 to 2 have a slot, so a list of five images shows the first three and
            // the switch skips the rest.
            for (int i = 0; i < item.getOrderImgList().size(); i++) {
                switch (i) {
                    case 0:
                        helper.setVisible(R.id.image1, true);
                        GlideImageLoader.loadImageAndDefault(mContext, item.getOrderImgList().get(0).getImgUrl(), helper.getView(R.id.image1));
                        break;
                    case 1:
                        helper.setVisible(R.id.image2, true);
                        GlideImageLoader.loadImageAndDefault(mContext, item.getOrderImgList().get(1).getImgUrl(), helper.getView(R.id.image2));
                        break;
                    case 2:
                        helper.setVisible(R.id.image3, true);
                        GlideImageLoader.loadImageAndDefault(mContext, item.getOrderImgList().get(2).getImgUrl(), helper.getView(R.id.image3));
                        break;
                }
            }
        } else {
            // With no images the whole image row is set to gone, so it takes no space in the card.
            helper.setGone(R.id.imgLl, false);
        }

        helper.addOnClickListener(R.id.btnOffer);
    }
}
