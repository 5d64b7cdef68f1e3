/*
 * Shows an order that is open for quotes and lets the user act on it. initView reads the order id
 * and flags from the launching intent, may fetch a coupon and show it in a popup, and sets up two
 * lists: workers who quoted and the order's images. initData fetches the order detail and leaves
 * for another screen if quoting has ended. Otherwise it fills the text views, both lists and the
 * viewer's URL list, and picks the bottom button's label. It runs on every resume and every
 * OrderEvent. The button's handler branches on that label, and all handlers read orderDetailBean,
 * so they need a finished load.
 */
package com.renlerix.workerutils.ui.need.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.app.App;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.bean.CouponBean;
import com.renlerix.workerutils.bean.OrderDetailBean;
import com.renlerix.workerutils.bean.SupplementBean;
import com.renlerix.workerutils.event.OrderEvent;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.ui.mine.activity.OrderDetailActivity;
import com.renlerix.workerutils.ui.mine.activity.OrderListActivity;
import com.renlerix.workerutils.ui.need.adapter.ImageOrderAdapter;
import com.renlerix.workerutils.ui.need.adapter.OfferWorkerAdapter;
import com.renlerix.workerutils.ui.worker.activity.WorkerDetailActivity;
import com.renlerix.workerutils.utils.DialogUtils;
import com.renlerix.workerutils.utils.ImageLoader;
import com.renlerix.workerutils.utils.PermissionHelper;
import com.renlerix.workerutils.utils.PublicFucUtils;
import com.renlerix.workerutils.utils.ShowToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.EmptyAnimator;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for one order in its quoting stage, filled by network calls and refreshed from the
 * EventBus.
 */
public class GetOrderDetailActivity extends BaseActivity {

    @BindView(R.id.include)
    Toolbar myToolbar;
    @BindView(R.id.quality)
    TextView quality;
    @BindView(R.id.service)
    TextView service;
    @BindView(R.id.matter)
    TextView matter;
    @BindView(R.id.bz_crash)
    TextView bzCrash;
    @BindView(R.id.repair_time)
    TextView repairTime;
    @BindView(R.id.quantities)
    TextView quantities;
    @BindView(R.id.budget)
    TextView budget;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.workType)
    TextView workType;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.client_name)
    TextView clientName;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.client_phone2)
    TextView clientPhone2;
    @BindView(R.id.brand)
    TextView brand;
    @BindView(R.id.period)
    TextView period;
    @BindView(R.id.offerRv)
    RecyclerView offerRv;
    @BindView(R.id.imgRv)
    RecyclerView imgRv;
    @BindView(R.id.offerCount)
    TextView offerCount;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * Holds the order's replenishment list; initData swaps its data and also passes it the order's
     * oneself value.
     */
    OfferWorkerAdapter offerWorkerAdapter;
    ImageOrderAdapter imageListAdapter;
    /**
     * Order id from the "id" extra, 0 when absent; it is sent with getOrderDetail, receiveOrder
     * and receiveCoupon.
     */
    int id;
    /**
     * Shared Intent field reused by the worker-click handler and by the status redirect in
     * initData.
     */
    Intent intent;
    /**
     * Read from the "isBoo" extra; when true, a coupon is requested for workerId as soon as the
     * view is set up.
     */
    boolean isBoo;
    int workerId;
    /**
     * Last loaded order, null until the first getOrderDetail success; the click handlers
     * dereference it.
     */
    OrderDetailBean orderDetailBean;
    /**
     * Image URLs in the same order as the image adapter's data, so an adapter position indexes
     * straight into it; typed as List<Object> to match the XPopup image viewer signature.
     */
    List<Object> imgs = new ArrayList<>();

    @Override
    public int intiLayout() {

        return R.layout.activity_get_order_detail;
    }

    @Override
    public void initView() {
        // The toolbar title translates to "grab order details".
        setToolbar(myToolbar, "抢单详情", true);
        id = getIntent().getIntExtra("id", 0);
        isBoo = getIntent().getBooleanExtra("isBoo", false);
        if (isBoo) {
            workerId = getIntent().getIntExtra("workerId", 0);

            // Asks for a random coupon for the given worker; on success the result goes straight
            // to popupCoupon, tied to this activity's lifecycle.
            RetrofitManager.build().getRandomCoupon(workerId)
                    .compose(RxSchedulers.compose())
                    .as(RxSchedulers.bindLifecycle(this))
                    .subscribe(new BaseObserver<CouponBean>() {
                        @Override
                        public void onHandleSuccess(BaseData<CouponBean> t) throws Exception {
                            popupCoupon(t.getData());
                        }
                    });
        }
        //报价用户列表
        offerWorkerAdapter = new OfferWorkerAdapter(null);
        // Created with null data; initData supplies the list later through setNewData.
        offerRv.setAdapter(offerWorkerAdapter);
        offerWorkerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                intent = new Intent(GetOrderDetailActivity.this, WorkerDetailActivity.class);
                // Opens the profile of the worker who made the tapped quote, passing that quote's
                // user id as "id".
                intent.putExtra("id", ((OrderDetailBean.ReplenishmentListBean) adapter.getData().get(position)).getUserId());
                startActivity(intent);
            }
        });
        //图片列表
        imageListAdapter = new ImageOrderAdapter(null);
        imgRv.setAdapter(imageListAdapter);
        imageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Opens a full-screen image viewer at the tapped position over imgs, using the
                    // tapped ImageView as the source view for the transition.
                    new XPopup.Builder(GetOrderDetailActivity.this)
                            .customAnimator(new EmptyAnimator())
                            .asImageViewer((ImageView) view, position, imgs, new OnSrcViewUpdateListener() {
                                        @Override
                                        public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                            // While paging through the viewer, the source view is
                                            // updated to the RecyclerView child at the same index,
                                            // so the closing animation targets that cell.
                                            popupView.updateSrcView((ImageView) imgRv.getChildAt(position));
                                        }
                                    }, new ImageLoader()


                            )
                            .show();
                } catch (Exception e) {
                    // Any failure building or showing the viewer is only printed, so a bad tap
                    // leaves the screen as it was.
                    e.printStackTrace();
                }
            }
        });
        offerWorkerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the employ_status child reacts, and only when its label reads "谈价"
                // (negotiate price); any other label ignores the tap.
                if (view.getId() == R.id.employ_status) {
                    if (((TextView) view).getText().equals("谈价")) {
                        // Sends the order id with the id of the quote at this position, reading it
                        // from orderDetailBean, whose list is the same one the adapter holds.
                        RetrofitManager.build().receiveOrder(id, orderDetailBean.getReplenishmentList().get(position).getId())
                                .compose(RxSchedulers.compose()).as(RxSchedulers.bindLifecycle(GetOrderDetailActivity.this))
                                .subscribe(new BaseObserver<Object>() {
                                    @Override
                                    public void onHandleSuccess(BaseData<Object> t) throws Exception {
                                        ShowToastUtils.showShortToast("谈价成功");
                                        Intent intent = new Intent(GetOrderDetailActivity.this, OrderListActivity.class);
                                        // Opens the order list at index 2 and closes this screen,
                                        // so the negotiated order is no longer shown here.
                                        intent.putExtra("index", 2);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                    }
                }
            }
        });
    }

    /**
     * Builds a custom dialog from dialog_popup_coupon, fills it from the coupon and wires the
     * close and receive actions.
     */
    private void popupCoupon(final CouponBean data) {

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_popup_coupon, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view).create();

        Window window = dialog.getWindow();
        // A transparent window background lets the layout's own shape show; the scale animation
        // must be set on the window before show().
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.picker_view_scale_anim);
        dialog.show();

        // The view was inflated before the dialog was shown, so these lookups work at any point
        // after inflate.
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        TextView amount = view.findViewById(R.id.amount);
        TextView typeName = view.findViewById(R.id.typeName);
        TextView worker = view.findViewById(R.id.worker);
        TextView userange = view.findViewById(R.id.userange);
        TextView time = view.findViewById(R.id.time);
        TextView receive = view.findViewById(R.id.receive);
        ImageView ivCancel = view.findViewById(R.id.ivCancel);


        // Amounts are cast to int and cut, not rounded: an amount of 9.9 shows as 9 in both the
        // description and the large figure.
        tvDesc.setText("恭喜您获得" + (int) data.getAmountMoney() + "元优惠券1张");
        amount.setText((int) data.getAmountMoney() + "");
        typeName.setText(data.getEnvelopsName());
        // A coupon with no worker name hides that row instead of showing an empty line.
        if (StringUtils.isEmpty(data.getWorkerName())) {
            worker.setVisibility(View.GONE);
        } else {
            worker.setText(data.getWorkerName());
        }

        // The minimum spend is cut to int in the same way, e.g. 100.5 reads as 100.
        userange.setText("消费满" + (int) data.getFullReduction() + "元可使用");
        // The validity text is fixed and is not taken from the coupon data.
        time.setText("有效期30天");
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Claims the coupon with its own id, this order's id and the coupon's worker id;
                // the dialog is dismissed only on success.
                RetrofitManager.build().receiveCoupon(data.getId(), id, data.getWorkerId())
                        .compose(RxSchedulers.compose()).as(RxSchedulers.bindLifecycle(GetOrderDetailActivity.this))
                        .subscribe(new BaseObserver<Object>() {
                            @Override
                            public void onHandleSuccess(BaseData<Object> t) throws Exception {
                                ShowToastUtils.showShortToast("领取成功");
                                dialog.dismiss();
                            }

                            @Override
                            public void onHandleError(String msg) {
                                // Errors fall back to the base observer's handling and the dialog
                                // stays open, so the user can try again or close it.
                                super.onHandleError(msg);

                            }
                        });
            }
        });
    }

    @Override
    public void initData() {
        // Loads the order and fills the screen; every UI write happens inside the success
        // callback.
        RetrofitManager.build().getOrderDetail(id)
                .compose(RxSchedulers.compose()).as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<OrderDetailBean>() {
                    @Override
                    public void onHandleSuccess(BaseData<OrderDetailBean> t) throws Exception {
                        orderDetailBean = t.getData();
                        int oneself = orderDetailBean.getOneself();
                        // Any status other than 1 means quoting has ended: when oneself is 2 the
                        // screen just closes, otherwise it is replaced by OrderDetailActivity for
                        // the same id. The return skips all UI filling.
                        if (orderDetailBean.getStatus() != 1) {
                            if (orderDetailBean.getOneself() == 2) {
                                ShowToastUtils.showShortToast("该订单已结束报价");
                                finish();
                            } else {
                                ShowToastUtils.showShortToast("该订单已结束报价");
                                intent = new Intent(GetOrderDetailActivity.this, OrderDetailActivity.class);
                                intent.putExtra("id", id);
                                startActivity(intent);
                                finish();
                            }
                            return;
                        }


                        workType.setText(orderDetailBean.getTypeName());
                        // When oneself is 2 the contact number goes through codePhone; other
                        // values show it in full.
                        if (oneself == 2) {
                            phone.setText(PublicFucUtils.codePhone(orderDetailBean.getPhone()));
                        } else {
                            phone.setText(orderDetailBean.getPhone());
                        }
                        if (!StringUtils.isEmpty(orderDetailBean.getStartWork())) {
                            try {
                                // The start time must match yyyy-MM-dd HH:mm:ss and only the date
                                // part is shown; a parse failure is swallowed and the previous
                                // text stays.
                                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(orderDetailBean.getStartWork());
                                time.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
                            } catch (Exception e) {
                            }

                        } else {
                            time.setText("待定");
                        }
                        // Budget goes through doubleTrans1 before the yuan suffix is added.
                        budget.setText(PublicFucUtils.doubleTrans1(orderDetailBean.getBudget()) + "元");


                        quantities.setText(StringUtils.isEmpty(orderDetailBean.getQuantities()) ? "无" : orderDetailBean.getQuantities());
                        // An empty warranty shows as 0 days; otherwise the raw value gets the day
                        // suffix, so "12" becomes "12天".
                        repairTime.setText(StringUtils.isEmpty(orderDetailBean.getWarranty()) ?
                                "0天" : orderDetailBean.getWarranty() + "天");

                        bzCrash.setText(PublicFucUtils.doubleTrans1(orderDetailBean.getQuoteBudget()) + "元");
                        // Supplement is a JSON string parsed by Gson into SupplementBean; when it
                        // is empty, none of the fields in this block are touched.
                        if (!StringUtils.isEmpty(orderDetailBean.getSupplement())) {
                            SupplementBean supplementBean = new Gson().fromJson(orderDetailBean.getSupplement(), SupplementBean.class);
                            matter.setText(StringUtils.isEmpty(supplementBean.getMatter()) ? "无" :
                                    supplementBean.getMatter());
                            period.setText(StringUtils.isEmpty(supplementBean.getPeriod()) ?
                                    "无" : supplementBean.getPeriod());
                            // Service codes 1, 2 and 3 map to labour only, labour and materials,
                            // and other; any other code leaves the text unchanged.
                            switch (supplementBean.getService()) {
                                case 1:
                                    service.setText("纯人工");
                                    break;
                                case 2:
                                    service.setText("代工代料");
                                    break;
                                case 3:
                                    service.setText("其他方式");
                                    break;
                            }
                            // selQuality 1 picks a fixed standard-compliance sentence; any other
                            // value shows the free-text quality field.
                            if (supplementBean.getSelQuality() == 1) {
                                quality.setText("符合国家或地方行业规范或规定要求");
                            } else {
                                quality.setText(supplementBean.getQuality());
                            }
                            brand.setText(StringUtils.isEmpty(supplementBean.getBrand()) ? "无" :
                                    supplementBean.getBrand());
                        }
                        // The count of quoting workers comes from the replenishment list size, so
                        // that list must not be null here.
                        offerCount.setText("已有" + orderDetailBean.getReplenishmentList().size() + "位师傅为您报价，详见下面内容");
                        clientName.setText(orderDetailBean.getUserDTO().getNickName());
                        address.setText(orderDetailBean.getSite());
                        if (oneself == 2) {
                            clientPhone2.setText(PublicFucUtils.codePhone(orderDetailBean.getUserDTO().getMobile()));
                        } else {
                            clientPhone2.setText(orderDetailBean.getUserDTO().getMobile());
                            // The call icon and tap-to-dial are added only when the order's poster
                            // is not the logged-in user, so nobody gets a button to call
                            // themselves.
                            if (orderDetailBean.getUserDTO().getId() != App.getInstance().getMyUser().getId()) {
                                Drawable drawable = getResources().getDrawable(R.mipmap.ic_call);
                                // setCompoundDrawables uses the drawable's bounds, so they are set
                                // first to a 50 by 50 pixel box.
                                drawable.setBounds(0, 0, 50, 50);
                                clientPhone2.setCompoundDrawables(null, null, drawable, null);
                                clientPhone2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        call(orderDetailBean.getUserDTO().getMobile());
                                    }
                                });
                            }
                        }
                        // The adapter gets oneself before its data, so rows are bound with the
                        // current value.
                        offerWorkerAdapter.setOneself(orderDetailBean.getOneself());
                        offerWorkerAdapter.setNewData(orderDetailBean.getReplenishmentList());
                        imageListAdapter.setNewData(orderDetailBean.getImgList());
                        // If any quote belongs to the logged-in user, the button label becomes
                        // "取消报价" (cancel quote).
                        for (int i = 0; i < orderDetailBean.getReplenishmentList().size(); i++) {
                            if (orderDetailBean.getReplenishmentList().get(i).getUserId().equals(App.getInstance().getMyUser().getId())) {
                                btnSubmit.setText("取消报价");
                            }
                        }
                        // oneself 0 overrides any label set above with "取消订单" (cancel order) and a
                        // white style; any other value only makes the button visible.
                        if (orderDetailBean.getOneself() == 0) {
                            btnSubmit.setText("取消订单");
                            btnSubmit.setTextColor(getResources().getColor(R.color.black33));
                            btnSubmit.setBackground(getResources().getDrawable(R.drawable.shape_radius_white));
                        } else {
                            btnSubmit.setVisibility(View.VISIBLE);
                        }
                        // initData runs again on resume and on events, so rebuild the viewer list
                        imgs.clear();
                        // imgs is filled in the order of getImgList, matching the adapter data set
                        // just above.
                        if (orderDetailBean.getImgList() != null) {
                            for (OrderDetailBean.ImgListBean imgListBean : orderDetailBean.getImgList()
                            ) {
                                imgs.add(imgListBean.getImgUrl());
                            }

                        }
                    }
                });
    }


    /**
     * The label set by initData picks the action, so the compared strings must match exactly the
     * ones assigned there.
     */
    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
        if (btnSubmit.getText().toString().equals("取消订单")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("取消订单")
                    .setMessage("确认取消订单吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancels using the loaded order's id, not the intent id, and closes
                            // the screen on success.
                            RetrofitManager.build().cancelOrder(orderDetailBean.getId())
                                    .compose(RxSchedulers.compose()).as(RxSchedulers.bindLifecycle(GetOrderDetailActivity.this))
                                    .subscribe(new BaseObserver<Object>() {
                                        @Override
                                        public void onHandleSuccess(BaseData<Object> t) throws Exception {
                                            ShowToastUtils.showShortToast("取消成功");
                                            finish();
                                        }
                                    });
                        }
                    }).setNegativeButton("取消", null).create().show();
        } else if (btnSubmit.getText().toString().equals("取消报价")) {

            // The cancel-quote flow uses the shared dialog helper; on confirm it calls cancelOffer
            // with the order id and closes on success.
            DialogUtils.cancelDialog(this, "取消报价", "确认取消报价吗？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    RetrofitManager.build().cancelOffer(orderDetailBean.getId())
                            .compose(RxSchedulers.compose()).as(RxSchedulers.bindLifecycle(GetOrderDetailActivity.this))
                            .subscribe(new BaseObserver<Object>() {
                                @Override
                                public void onHandleSuccess(BaseData<Object> t) throws Exception {
                                    ShowToastUtils.showShortToast("取消成功");
                                    finish();
                                }
                            });
                }
            }).show();


        } else {
            // Any other label, including the layout default, opens OfferActivity to submit a quote
            // for this order.
            Intent intent = new Intent(this, OfferActivity.class);
            intent.putExtra("id", orderDetailBean.getId());
            startActivity(intent);
        }
    }

    /**
     * Dialing happens only after the phone permission is granted through PermissionHelper; the
     * number is passed unchanged to PhoneUtils.dial.
     */
    public void call(String phone) {
        PermissionHelper.requestPhone(new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {
                PhoneUtils.dial(phone);
            }
        });
    }


    /**
     * Any posted OrderEvent reloads the order on the main thread, so changes made on other screens
     * show up here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(OrderEvent orderEvent) {
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens after super.onCreate and is paired with unregister in onDestroy, so
        // no events reach a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the screen after returning from OfferActivity or a
        // worker profile.
        initData();
    }


}
