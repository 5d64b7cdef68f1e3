/*
 * Renders each ArticleBean.ListBean as an item_article row. The theme goes into the title text,
 * createTime into the time text, and imgUrl is loaded into the image view through
 * GlideImageLoader.loadImageAndDefault, using the adapter's mContext.
 */
package com.renlerix.workerutils.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.bean.ArticleBean;
import com.renlerix.workerutils.utils.GlideImageLoader;

import java.util.List;

/**
 * 资讯列表：封面、标题、发布时间。
 */
public class ArticleAdapter extends BaseQuickAdapter<ArticleBean.ListBean, BaseViewHolder> {

    public ArticleAdapter(List<ArticleBean.ListBean> data) {
        super(R.layout.item_article, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleBean.ListBean item) {
        // setText returns the holder, so the two text bindings are chained on one expression.
        helper.setText(R.id.title, item.getTheme())
                .setText(R.id.time, item.getCreateTime());
        GlideImageLoader.loadImageAndDefault(mContext, item.getImgUrl(), helper.getView(R.id.image));
    }
}
