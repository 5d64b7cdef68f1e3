/*
 * Binds location search results to rows, copying two text values from each bean into the row with
 * no formatting or filtering.
 */
package com.renlerix.workerutils.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.bean.LocationBean;

import java.util.List;

/**
 * Lists LocationBean items using item_search_location: the address and its detail line.
 */
public class SearchLocationAdapter extends BaseQuickAdapter<LocationBean, BaseViewHolder> {

    public SearchLocationAdapter(List<LocationBean> data) {
        super(R.layout.item_search_location, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, LocationBean item) {
        // No fallback text is set, so whatever each getter returns is displayed unchanged.
        helper.setText(R.id.address, item.getAddress())
                .setText(R.id.addressXq, item.getAddressXq());
    }
}
