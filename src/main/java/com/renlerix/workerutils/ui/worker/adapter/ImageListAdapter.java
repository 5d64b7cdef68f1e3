/*
 * Shows a worker's work photos as item_image_list cells. Each ImgListBean URL is loaded with Glide
 * in one of two styles, chosen when the adapter is built.
 */
package com.renlerix.workerutils.ui.worker.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.bean.WorkerDetailBean;
import com.renlerix.workerutils.utils.GlideImageLoader;

import java.util.List;

/**
 * 师傅作品图片；条目根布局就是 ImageView（点击时转成 ImageView 打开大图）
 */
public class ImageListAdapter extends BaseQuickAdapter<WorkerDetailBean.ImgListBean, BaseViewHolder> {

    /**
     * true 居中裁剪填满格子，false 按原比例显示
     */
    private boolean isCenterCrop;

    /**
     * The crop mode is fixed here and has no setter, so switching styles needs a new adapter.
     */
    public ImageListAdapter(List<WorkerDetailBean.ImgListBean> data, boolean isCenterCrop) {
        super(R.layout.item_image_list, data);
        this.isCenterCrop = isCenterCrop;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkerDetailBean.ImgListBean item) {
        if (isCenterCrop) {
            // The cropped style also gets the gray placeholder, error and fallback block from
            // GlideImageLoader.
            GlideImageLoader.loadImageViewRadius(mContext, item.getImgUrl(), helper.getView(R.id.image_view));
        } else {
            // The uncropped style only rounds the corners: nothing shows while loading, and
            // nothing shows for an empty or failed URL.
            GlideImageLoader.loadImageViewRadiusNoCenter(mContext, item.getImgUrl(), helper.getView(R.id.image_view));
        }
    }
}
