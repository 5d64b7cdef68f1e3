/*
 * Bottom sheet that invites the worker whose id is passed in through newInstance to quote on an
 * order. Once the activity is created it fetches the orders with status 1 and lists them; tapping
 * a row sends an invite for that order and this worker id, and the sheet closes on success. If the
 * fetch returns no orders, the sheet closes and a dialog offers to open the publishing screen
 * instead.
 */
package com.renlerix.workerutils.ui.worker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.bean.OrderBean;
import com.renlerix.workerutils.bean.OrderCount;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.ui.need.activity.PublishNeedActivity;
import com.renlerix.workerutils.ui.worker.adapter.InviteOfferAdapter;
import com.renlerix.workerutils.utils.DialogUtils;
import com.renlerix.workerutils.utils.ShowToastUtils;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteOfferBottomFragment extends BottomSheetDialogFragment {
    @BindView(R.id.offerRv)
    RecyclerView offerRv;
    Unbinder unbinder;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    /**
     * Starts empty and is replaced by the fetched list, so item taps read positions from the same
     * list the adapter shows.
     */
    List<OrderBean.ListBean> listBeans = new ArrayList<>();
    InviteOfferAdapter adapter;
    /**
     * Worker id read back from the arguments in onCreate; it is 0 if the argument is missing.
     */
    int id;

    /**
     * Passing the id through arguments rather than a constructor lets the framework recreate the
     * fragment with the same value.
     */
    public static InviteOfferBottomFragment newInstance(int id) {
        InviteOfferBottomFragment f = new InviteOfferBottomFragment();
        Bundle b = new Bundle();
        b.putInt("id", id);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        id = getArguments().getInt("id", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_invite_offer_bottom, container, false);//自定义布局文件
        // Views are bound here, so offerRv and btnCancel can be used from this point until
        // onDestroyView unbinds them.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain BottomSheetDialog, so the view from onCreateView is shown as a sheet rising from
        // the bottom.
        return new BottomSheetDialog(getContext());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created with no data; rows appear only once the order request succeeds.
        adapter = new InviteOfferAdapter(null);

        offerRv.setAdapter(adapter);
        offerRv.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.line_color)));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderBean.ListBean listBean = listBeans.get(position);
                // The invite call is tied to the host activity's lifecycle rather than the
                // sheet's, and the toast and dismiss follow only a success reported through
                // BaseObserver.
                RetrofitManager.build().inviteOffer(listBean.getId(), id)
                        .compose(RxSchedulers.compose())
                        .as(RxSchedulers.bindLifecycle(getActivity()))
                        .subscribe(new BaseObserver<OrderCount>() {
                            @Override
                            public void onHandleSuccess(BaseData<OrderCount> listBaseData) throws Exception {
                                ShowToastUtils.showShortToast("邀请成功");
                                dismiss();
                            }
                        });
            }
        });

        Map<String, Object> params = new HashMap<>();
        params.put("status", 1);
        // Bound to the sheet, so an answer after it was closed is dropped.
        RetrofitManager.build().getOrder(params)
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<OrderBean>() {
                    @Override
                    public void onHandleSuccess(BaseData<OrderBean> data) throws Exception {
                        listBeans = data.getData().getList();
                        // The list goes to the adapter only when it is non-empty; an empty result
                        // takes the dismiss-and-prompt path instead.
                        if (listBeans.size() > 0){
                            adapter.setNewData(listBeans);
                        }else {
                            dismiss();
                            DialogUtils.cancelDialog(getActivity(), "您还没有发布中订单", "现在去发布订单吗？", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityUtils.startActivity(PublishNeedActivity.class);
                                }
                            }).show();
                        }

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings so the view fields no longer point at the destroyed
        // view.
        unbinder.unbind();
    }

    @OnClick(R.id.btnCancel)
    public void onViewClicked() {
        dismiss();
    }
}
