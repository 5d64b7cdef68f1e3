/*
 * Binds each order image entry to a rounded image view in item_image_list, first unwrapping URLs
 * that arrive as a JSON string like {"imgUrl":"..."} and otherwise using the stored string as it
 * is.
 */
package com.renlerix.workerutils.ui.need.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.bean.OrderDetailBean;
import com.renlerix.workerutils.utils.GlideImageLoader;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageOrderAdapter extends BaseQuickAdapter<OrderDetailBean.ImgListBean, BaseViewHolder> {
    public ImageOrderAdapter(List<OrderDetailBean.ImgListBean> data) {
        super(R.layout.item_image_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.ImgListBean item) {
        String url = item.getImgUrl();
        // The URL may be wrapped in a JSON object of the form {"imgUrl": ...}
        if (item.getImgUrl().contains("{\"imgUrl\":")) {
            try {
                JSONObject urlJson = new JSONObject(item.getImgUrl());
                url = urlJson.getString("imgUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        GlideImageLoader.loadImageViewRadiusNoCenter(mContext, url, helper.getView(R.id.image_view));
    }
}
