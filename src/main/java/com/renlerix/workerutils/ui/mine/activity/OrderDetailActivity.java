/*
 * Shows the details of one order. The order id comes from the "id" intent extra, and initView
 * wires up two image lists. initData then fetches the order through RetrofitManager, applies
 * RxSchedulers.compose() and binds the subscription to this activity's lifecycle, and it fills
 * every view in the success callback. The order's status and its oneself flag together decide the
 * status text and which of the four action buttons are made visible. The oneself flag also decides
 * whether phone numbers pass through PublicFucUtils.codePhone and whether tapping them dials. The
 * fetched bean is kept in a field because the button handler reads it later, to build intents for
 * evaluation, completion or payment.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.renlerix.workerutils.bean.OrderDetailBean;
import com.renlerix.workerutils.bean.SupplementBean;
import com.renlerix.workerutils.event.OrderEvent;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.ui.need.activity.PublishNeedActivity;
import com.renlerix.workerutils.ui.need.adapter.ImageOrderAdapter;
import com.renlerix.workerutils.ui.worker.activity.WorkerDetailActivity;
import com.renlerix.workerutils.utils.CircleImageView;
import com.renlerix.workerutils.utils.GlideImageLoader;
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

/**
 * 个人中心订单详情页面
 */
public class OrderDetailActivity extends BaseActivity {


    @BindView(R.id.include)
    Toolbar myToolbar;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.order_amount)
    TextView orderAmount;
    @BindView(R.id.pre_amount)
    TextView preAmount;
    @BindView(R.id.final_amount)
    TextView finalAmount;
    @BindView(R.id.create_time)
    TextView createTime;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.workType)
    TextView workType;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.budget)
    TextView budget;
    @BindView(R.id.workYear)
    TextView workYear;
    @BindView(R.id.repair_time)
    TextView repairTime;
    @BindView(R.id.bz_crash)
    TextView bzCrash;
    @BindView(R.id.client_name)
    TextView clientName;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.client_phone2)
    TextView clientPhone2;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.evaluateOrder)
    Button evaluateOrder;
    @BindView(R.id.confirmOrder)
    Button confirmOrder;
    @BindView(R.id.cancelEmploy)
    Button cancelEmploy;
    @BindView(R.id.finishOrder)
    Button finishOrder;
    @BindView(R.id.quantities)
    TextView quantities;
    @BindView(R.id.imgRv)
    RecyclerView imgRv;
    @BindView(R.id.matter)
    TextView matter;
    @BindView(R.id.period)
    TextView period;
    @BindView(R.id.service)
    TextView service;
    @BindView(R.id.quality)
    TextView quality;
    @BindView(R.id.brand)
    TextView brand;
    @BindView(R.id.workerRl)
    RelativeLayout workerRl;
    @BindView(R.id.workerName)
    TextView workerName;
    @BindView(R.id.workerPhone)
    TextView workerPhone;
    @BindView(R.id.getCount)
    TextView getCount;
    @BindView(R.id.head_icon)
    CircleImageView headIcon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.rating)
    RatingBar rating;
    @BindView(R.id.distance)
    TextView distance;

    /**
     * Order id from the launching intent, or 0 when the "id" extra is absent. It is sent to the
     * detail and cancel requests and handed on as the order id to the evaluation and confirmation
     * screens.
     */
    int id;
    /**
     * Adapters for the order's own images and for the finish images. Both start with no data and
     * receive their lists only after the detail response.
     */
    ImageOrderAdapter imageListAdapter;
    ImageOrderAdapter imageListAdapterWg;

    @BindView(R.id.imgRv_wg)
    RecyclerView imgRvWg;

    /**
     * Set only when the detail request succeeds. onViewClicked reads it for ids, user ids, type,
     * budget and margin, so those branches rely on the response having arrived.
     */
    OrderDetailBean orderDetailBean;
    /**
     * Shared by every navigation; each handler overwrites it before starting an activity.
     */
    Intent intent;

    /**
     * Image URLs kept in response order, so a thumbnail's position matches the same index here
     * when the full-screen viewer opens. imgsWg does the same for the finish images.
     */
    List<Object> imgs = new ArrayList<>();
    List<Object> imgsWg = new ArrayList<>();
    @BindView(R.id.tv_wg)
    TextView tv_wg;

    /**
     * Must run before initData, because it reads the order id that the request uses and attaches
     * the adapters that the response later fills.
     */
    @Override
    public void initView() {
        setToolbar(myToolbar, "订单详情", true);
        id = getIntent().getIntExtra("id", 0);
        imageListAdapter = new ImageOrderAdapter(null);
        imgRv.setAdapter(imageListAdapter);

        imageListAdapterWg = new ImageOrderAdapter(null);
        imgRvWg.setAdapter(imageListAdapterWg);
        // Tapping a thumbnail opens the XPopup image viewer at that position over the imgs URL
        // list. EmptyAnimator is its animator and ImageLoader loads each picture.
        imageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                new XPopup.Builder(OrderDetailActivity.this)
                        .customAnimator(new EmptyAnimator())
                        .asImageViewer((ImageView) view, position, imgs, new OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                // When the viewer pages to another image, the child view of imgRv
                                // at the same index becomes the new source view, which ties child
                                // index to adapter position.
                                popupView.updateSrcView((ImageView) imgRv.getChildAt(position));
                            }
                        }, new ImageLoader())
                        .show();
            }
        });

        // Same viewer setup as above, but over imgsWg and the imgRvWg children for the finish
        // images.
        imageListAdapterWg.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                new XPopup.Builder(OrderDetailActivity.this)
                        .customAnimator(new EmptyAnimator())
                        .asImageViewer((ImageView) view, position, imgsWg, new OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                popupView.updateSrcView((ImageView) imgRvWg.getChildAt(position));
                            }
                        }, new ImageLoader())
                        .show();
            }
        });
    }

    /**
     * The whole screen is filled inside onHandleSuccess. Because it is declared to throw
     * Exception, a start time that fails to parse propagates out of the callback, and views set
     * after that point are not filled by it.
     */
    @Override
    public void initData() {
        RetrofitManager.build()
                .getOrderDetail(id).compose(RxSchedulers.compose()).as(RxSchedulers.bindLifecycle(this)).subscribe(new BaseObserver<OrderDetailBean>() {
            @Override
            public void onHandleSuccess(BaseData<OrderDetailBean> t) throws Exception {
                orderDetailBean = t.getData();

                // Read once, this drives three choices. A non-zero value picks the first status
                // table and adds a dial action on the order phone. A value of 2 routes every phone
                // number through codePhone. Any other value shows numbers as given and may add
                // dial actions.
                int oneself = orderDetailBean.getOneself();

                // Either image list may be null in the response; a null list simply adds no URLs.
                // The finish section is made visible further below only when its list is
                // non-empty.
                if (orderDetailBean.getImgList() != null) {
                    for (OrderDetailBean.ImgListBean img : orderDetailBean.getImgList()) {
                        imgs.add(img.getImgUrl());
                    }
                }
                if (orderDetailBean.getFinishImgList() != null) {
                    for (OrderDetailBean.ImgListBean img : orderDetailBean.getFinishImgList()) {
                        imgsWg.add(img.getImgUrl());
                    }
                }

                // Non-zero oneself: status 1 shows the confirm and cancel buttons, and 4 shows the
                // evaluate button. Status 3 shows the finish button relabelled, so onViewClicked
                // takes the service completion path. Any code not listed leaves the status text as
                // the layout has it.
                if (orderDetailBean.getOneself() != 0) {
                    switch (orderDetailBean.getStatus()) {
                        case 1: //待客户确认
                            orderStatus.setText("订单状态：" + "等待客户雇佣");
                            confirmOrder.setVisibility(View.VISIBLE);
                            cancelEmploy.setVisibility(View.VISIBLE);
                            break;
                        case 2: //价格商议中
                            orderStatus.setText("订单状态：" + "价格商议中");
                            break;
                        case 3: //服务待结算
                            orderStatus.setText("订单状态：" + "服务待结算");
                            finishOrder.setVisibility(View.VISIBLE);
                            finishOrder.setText("服务完成");
                            break;
                        case 4: //待评价
                            orderStatus.setText("订单状态：" + "订单待评价");
                            evaluateOrder.setVisibility(View.VISIBLE);
                            break;
                        case 5: //已完成
                            orderStatus.setText("订单状态：" + "已完成订单");
                            break;
                        case 6: //未中标
                            orderStatus.setText("订单状态：" + "未中标订单");
                            break;
                        case 9: //待客户结算
                            orderStatus.setText("订单状态：" + "等待客户结算");
                            break;
                    }
                } else {
                    // oneself of 0: status 2 shows only the confirm button and 4 shows evaluate.
                    // Statuses 3 and 9 show the finish button with its layout label, so
                    // onViewClicked takes the payment path.
                    switch (orderDetailBean.getStatus()) {
                        case 1: //等待接单
                            orderStatus.setText("订单状态：" + "等待师傅接单");
                            break;
                        case 2: //待确认
                            orderStatus.setText("订单状态：" + "等待订单确认");
                            confirmOrder.setVisibility(View.VISIBLE);
                            break;
                        case 3: //待验收结算
                            orderStatus.setText("订单状态：" + "等待验收结算");
                            finishOrder.setVisibility(View.VISIBLE);
                            break;
                        case 4: //待评价
                            orderStatus.setText("订单状态：" + "等待评价");
                            evaluateOrder.setVisibility(View.VISIBLE);
                            break;
                        case 5:
                            orderStatus.setText("订单状态：" + "订单已完成");
                            //已完成
                            break;
                        case 6:
                            orderStatus.setText("订单状态：" + "订单已取消");
                            //已取消
                            break;
                        case 9: //待客户验收结算
                            orderStatus.setText("订单状态：" + "等待验收结算");
                            finishOrder.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                // Shows the full budget, the margin and their difference. For a budget of 1000 and
                // a margin of 300, the final amount passed to getTwoPoint is 700.
                orderAmount.setText(PublicFucUtils.getTwoPoint(orderDetailBean.getBudget()) + "元");
                preAmount.setText(PublicFucUtils.getTwoPoint(orderDetailBean.getMargin()) + "元");
                finalAmount.setText(PublicFucUtils.getTwoPoint(orderDetailBean.getBudget() - orderDetailBean.getMargin()) + "元");
                createTime.setText(orderDetailBean.getCreateTime());
                orderNo.setText(orderDetailBean.getOrderNo());
                workType.setText(orderDetailBean.getTypeName());

                // With oneself 2 the order phone goes through codePhone; otherwise it is shown as
                // returned.
                if (oneself == 2) {
                    phone.setText(PublicFucUtils.codePhone(orderDetailBean.getPhone()));
                } else {
                    phone.setText(orderDetailBean.getPhone());
                }
                // setCompoundDrawables uses the drawable's own bounds. The 50 by 50 bounds set
                // here are what make the call icon show at the right of the text.
                if (orderDetailBean.getOneself() != 0) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_call);
                    drawable.setBounds(0, 0, 50, 50);
                    phone.setCompoundDrawables(null, null, drawable, null);
                    phone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            call(orderDetailBean.getPhone());
                        }
                    });
                }
                // An empty start time shows a placeholder. Otherwise the full timestamp in
                // yyyy-MM-dd HH:mm:ss form is parsed and only its date part is shown.
                if (StringUtils.isEmpty(orderDetailBean.getStartWork())) {
                    time.setText("待定");
                } else {
                    Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(orderDetailBean.getStartWork());
                    time.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
                }
                budget.setText(PublicFucUtils.doubleTrans1(orderDetailBean.getBudget()) + "元");
                quantities.setText(StringUtils.isEmpty(orderDetailBean.getQuantities()) ? "无" : orderDetailBean.getQuantities());
                // Warranty is shown in days, and a missing value is shown as 0 days.
                repairTime.setText(StringUtils.isEmpty(orderDetailBean.getWarranty()) ? "0天" : orderDetailBean.getWarranty() + "天");
                bzCrash.setText(PublicFucUtils.doubleTrans1(orderDetailBean.getQuoteBudget()) + "元");

                // getUserDTO() is dereferenced without a null check, so the response must carry
                // the client user.
                clientName.setText(orderDetailBean.getUserDTO().getNickName());
                address.setText(orderDetailBean.getSite());
                if (oneself == 2) {
                    clientPhone2.setText(PublicFucUtils.codePhone(orderDetailBean.getUserDTO().getMobile())
                    );
                } else {
                    clientPhone2.setText(orderDetailBean.getUserDTO().getMobile());
                    // The dial icon and tap action are added only when the client is not the
                    // signed-in user held by App, so the user is never offered a call to their own
                    // number.
                    if (orderDetailBean.getUserDTO().getId() != App.getInstance().getMyUser().getId()) {

                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_call);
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

                // Extra details arrive as a JSON string, which Gson parses into SupplementBean.
                // When the string is empty, the matter, period, service, quality and brand views
                // are not touched.
                if (!StringUtils.isEmpty(orderDetailBean.getSupplement())) {
                    SupplementBean supplementBean = new Gson().fromJson(orderDetailBean.getSupplement(), SupplementBean.class);

                    matter.setText(StringUtils.isEmpty(supplementBean.getMatter()) ? "无" : supplementBean.getMatter());
                    period.setText(StringUtils.isEmpty(supplementBean.getPeriod()) ? "无" : supplementBean.getPeriod());
                    // Service codes 1, 2 and 3 map to labels; any other code leaves the view
                    // unchanged.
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
                    // A selQuality of 1 selects a fixed standard text; any other value shows the
                    // free-text quality from the supplement.
                    if (supplementBean.getSelQuality() == 1) {
                        quality.setText("符合国家或地方行业规范或规定要求");
                    } else {
                        quality.setText(supplementBean.getQuality());
                    }
                    brand.setText(!StringUtils.isEmpty(supplementBean.getBrand()) ? supplementBean.getBrand() : "无");
                }
                // The adapters get the bean lists while the viewers use the URL lists built above
                // from the same data, so both keep the same order.
                imageListAdapter.setNewData(orderDetailBean.getImgList());

                // The finish image heading and list appear only when there is at least one finish
                // image.
                if (orderDetailBean.getFinishImgList() != null && orderDetailBean.getFinishImgList().size() > 0) {
                    imgRvWg.setVisibility(View.VISIBLE);
                    tv_wg.setVisibility(View.VISIBLE);
                    imageListAdapterWg.setNewData(orderDetailBean.getFinishImgList());
                }

                // The list is iterated without a null check, so the response must carry it. Each
                // entry's status is unboxed, so it must not be null either.
                for (OrderDetailBean.ReplenishmentListBean replenishmentListBean : orderDetailBean.getReplenishmentList()) {
                    //中标
                    if (replenishmentListBean.getStatus() == 2) {
                        // Only a replenishment entry with status 2 fills the worker card. If no
                        // entry has that status, the card keeps its layout visibility.
                        workerRl.setVisibility(View.VISIBLE);
                        OrderDetailBean.ReplenishmentListBean.UserEnDTOBean worker = replenishmentListBean.getUserEnDTO();
                        GlideImageLoader.loadImageAndDefault(OrderDetailActivity.this, worker.getAvatar(), headIcon);
                        name.setText(worker.getRealName());
                        rating.setRating((float) worker.getRank());
                        // Distance is rounded to two decimals. For example, 3.14159 becomes
                        // 314.159, which rounds to 314, and dividing by 100.0F gives 3.14, shown
                        // as 3.14km.
                        distance.setText(Math.round(worker.getDistance() * 100.0) / 100.0F + "km");
                        if (oneself == 2) {
                            workerPhone.setText("联系电话：" + PublicFucUtils.codePhone(worker.getMobile()));
                        } else {
                            workerPhone.setText("联系电话：" + worker.getMobile());
                            // As with the client phone, there is no dial action when the worker is
                            // the signed-in user.
                            if (worker.getId() != App.getInstance().getMyUser().getId()) {
                                Drawable drawable = getResources().getDrawable(R.mipmap.ic_call);
                                drawable.setBounds(0, 0, 50, 50);
                                workerPhone.setCompoundDrawables(null, null, drawable, null);
                                workerPhone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        call(worker.getMobile());
                                    }
                                });
                            }
                        }
                        getCount.setText(worker.getAlternative() + "");
                        workYear.setText(worker.getWorkingYear() + "年");
                        workerName.setText(worker.getRealName());
                        // Tapping the card opens WorkerDetailActivity with the worker's id.
                        workerRl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intent = new Intent(OrderDetailActivity.this, WorkerDetailActivity.class);
                                intent.putExtra("id", worker.getId());
                                startActivity(intent);
                            }
                        });
                        // Returning stops at the first matching entry, so at most one worker is
                        // shown. Nothing follows the loop, so leaving the callback early skips no
                        // other setup.
                        return;
                    }
                }
            }
        });
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_order_detail;
    }

    /**
     * One handler serves the four action buttons. The evaluate and finish branches read
     * orderDetailBean, which only the detail response fills, while confirm and cancel use the
     * intent's order id.
     */
    @OnClick({R.id.evaluateOrder, R.id.confirmOrder, R.id.cancelEmploy, R.id.finishOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.evaluateOrder:
                intent = new Intent(this, EvaluatePublishActivity.class);
                intent.putExtra("orderId", id);
                // The evaluation screen gets this order's id plus the user ids carried by the
                // order.
                intent.putExtra("userIds", orderDetailBean.getUserIds());
                startActivity(intent);
                break;
            // Confirming reopens PublishNeedActivity in confirm mode for this order id.
            case R.id.confirmOrder:
                intent = new Intent(this, PublishNeedActivity.class);
                intent.putExtra("isConfirm", true);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.cancelEmploy:
                // Cancelling calls the server directly. On success it shows a toast, closes the
                // screen and posts an OrderEvent with code 1 for EventBus subscribers.
                RetrofitManager.build()
                        .cancelEmploy(id).compose(RxSchedulers.compose()).as(RxSchedulers.bindLifecycle(this)).subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onHandleSuccess(BaseData<Object> t) throws Exception {
                        ShowToastUtils.showShortToast("取消雇佣成功");
                        finish();
                        EventBus.getDefault().post(new OrderEvent(1));
                    }
                });
                break;
            case R.id.finishOrder:
                // The button's label picks the path. The label set for non-zero oneself at status
                // 3 opens ServiceCompletionActivity; any other label opens OrderPayActivity.
                if (finishOrder.getText().toString().equals("服务完成")) {
                    intent = new Intent(this, ServiceCompletionActivity.class);
                    intent.putExtra("id", orderDetailBean.getId());
                    startActivity(intent);
                } else {
                    intent = new Intent(this, OrderPayActivity.class);
                    intent.putExtra("id", orderDetailBean.getId());
                    // The workerId extra is filled from the order's type value.
                    intent.putExtra("workerId", orderDetailBean.getType());
                    // The price is budget minus margin turned into text by string concatenation.
                    // For 1000 and 300, it carries 700 as that numeric type prints it.
                    intent.putExtra("price", orderDetailBean.getBudget() - orderDetailBean.getMargin() + "");
                    intent.putExtra("orderType", 2);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Dials only after PermissionHelper reports the phone permission as granted, then hands the
     * number to PhoneUtils.dial.
     */
    public void call(String number) {
        PermissionHelper.requestPhone(new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {
                PhoneUtils.dial(number);
            }
        });
    }
}
