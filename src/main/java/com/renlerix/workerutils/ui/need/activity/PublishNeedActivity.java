/*
 * Runs one form screen in three modes: publishing a new job need, confirming an existing order
 * (isConfirm), or publishing an existing order again with its data filled in (isAgain). initView
 * reads the mode and order id from the intent, sets up the photo grid, radio groups, work-type
 * picker and area picker, and in the two order modes calls changeUI to fetch the order and fill
 * the fields. Picked photos are uploaded one request each, and every returned URL is appended to
 * imgList, which both the grid and the publish request use. The submit button checks the warranty
 * fields, saves the address to history, then sends either a confirm request or an add-order
 * request as JSON and opens the next screen on success.
 */
package com.renlerix.workerutils.ui.need.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.util.ConvertUtils;
import cn.qqtheme.framework.util.DateUtils;

import com.amap.api.maps.model.LatLng;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.app.App;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.bean.AddOrderRequest;
import com.renlerix.workerutils.bean.HistoryAddressData;
import com.renlerix.workerutils.bean.ImageUrlBean;
import com.renlerix.workerutils.bean.OrderDetailBean;
import com.renlerix.workerutils.bean.PublishBackBean;
import com.renlerix.workerutils.bean.QuoteBean;
import com.renlerix.workerutils.bean.SupplementBean;
import com.renlerix.workerutils.bean.WorkType;
import com.renlerix.workerutils.event.CityEvent;
import com.renlerix.workerutils.event.OrderEvent;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.ui.mine.activity.OrderDetailActivity;
import com.renlerix.workerutils.ui.mine.activity.OrderPayActivity;
import com.renlerix.workerutils.ui.mine.activity.SearchLocationActivity;
import com.renlerix.workerutils.ui.need.adapter.AddImageAdapter;
import com.renlerix.workerutils.utils.PermissionHelper;
import com.renlerix.workerutils.utils.PublicFucUtils;
import com.renlerix.workerutils.utils.SharedHistoryAddress;
import com.renlerix.workerutils.utils.ShowToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Field state is shared across callbacks: the pickers, the location result and the upload replies
 * write workerId, districtId, latLng, addressXq and imgList, and the submit handler reads them all
 * at click time.
 */
public class PublishNeedActivity extends BaseActivity {
    /**
     * LocalMedia entries for picked photos, or built from order image URLs in again mode; the
     * grid's item click removes the same position here and from imgList.
     */
    List<LocalMedia> imageList = new ArrayList<>();
    /**
     * Top-level work types, those with parentId 0, in the order they appear in App's list.
     */
    final List<WorkType> type1 = new ArrayList<>();
    /**
     * Children of each top-level type, at the same index as their parent in type1, so the picker's
     * (options1, options2) selects type2.get(options1).get(options2).
     */
    final List<List<WorkType>> type2 = new ArrayList<>();
    List<WorkType> workList = new ArrayList<>();
    Map<String, Object> map = new HashMap<>();
    AddImageAdapter addImageAdapter;
    /**
     * Mirrors the service radio group as 1, 2 or 3 and the quality group as 1 or 2; both defaults
     * match the buttons initRbp checks, and both values are sent inside the supplement JSON.
     */
    int serviceCheck = 1;
    int qualityCheck = 1;
    /**
     * isConfirm and isAgain come from intent extras and default to false; when neither is set, the
     * screen publishes a new need.
     */
    boolean isConfirm;
    boolean isAgain = false;
    /**
     * Order id from the intent, 0 when absent; changeUI fetches this order, and the confirm
     * request and an again-mode publish both send it.
     */
    int id;
    private OptionsPickerView pvOptions;
    /**
     * Detail text for the chosen location, set from the location search result and stored only in
     * the address history entry.
     */
    private String addressXq = "";
    int imgc = 1;
    int uploaded = 0;
    /**
     * Server URLs of uploaded images; the adapter wraps this same list, so appending to it and
     * notifying refreshes the grid.
     */
    List<ImageUrlBean> imgList = new ArrayList<>();
    @BindView(R.id.title)
    EditText title;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.workType)
    TextView workType;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.quantities)
    EditText quantities;
    @BindView(R.id.budget)
    EditText budget;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.infoLl)
    LinearLayout infoLl;
    @BindView(R.id.photoRv)
    RecyclerView photoRv;
    @BindView(R.id.include)
    Toolbar myToolbar;
    @BindView(R.id.btLl)
    LinearLayout btLl;
    @BindView(R.id.tsTv)
    TextView tsTv;
    @BindView(R.id.workTypeLl)
    LinearLayout workTypeLl;
    @BindView(R.id.priceLl)
    LinearLayout priceLl;
    @BindView(R.id.matter)
    EditText matter;
    @BindView(R.id.serviceRgb)
    RadioGroup serviceRgb;
    @BindView(R.id.period)
    EditText period;
    @BindView(R.id.qualityRgp)
    RadioGroup qualityRgp;
    @BindView(R.id.qualityEt)
    EditText qualityEt;
    @BindView(R.id.quantities2)
    TextView quantities2;
    @BindView(R.id.time_deposit)
    EditText timeDeposit;
    @BindView(R.id.percent)
    EditText percent;
    @BindView(R.id.final_price)
    EditText finalPrice;
    @BindView(R.id.prepay_price)
    EditText prepayPrice;
    @BindView(R.id.priceLl2)
    LinearLayout priceLl2;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.fwxzLl)
    LinearLayout fwxzLl;
    @BindView(R.id.brand)
    EditText brand;
    @BindView(R.id.confirmQua)
    LinearLayout confirmQua;
    AddressPicker picker;
    String json;
    /**
     * Starts from App's district id; the area picker replaces it with the county's area id, and
     * again mode replaces it with the order's district. Publishing is refused while it is empty.
     */
    String districtId;
    /**
     * Province tree parsed from the city.json asset and handed to the area picker.
     */
    ArrayList<Province> data;
    /**
     * Id of the chosen child work type; 0 means nothing chosen, which blocks publishing.
     */
    int workerId;
    /**
     * Set by the location search result or, in again mode, from the order's lat and lon; the
     * submit handler reads it for the history entry and the request coordinates.
     */
    LatLng latLng;
    String areaString;


    /**
     * Supplies the layout resource this screen inflates.
     */
    @Override
    public int intiLayout() {
        return R.layout.activity_publish_need;
    }


    @Override
    public void initView() {

        // The title is set here and then set again below to match the mode.
        setToolbar(myToolbar, "发布需求", true);
        isConfirm = getIntent().getBooleanExtra("isConfirm", false);
        isAgain = getIntent().getBooleanExtra("isAgain", false);
        id = getIntent().getIntExtra("id", 0);
        if (isConfirm) {
            setToolbar(myToolbar, "确认订单", true);
        } else {
            setToolbar(myToolbar, "发布需求", true);
        }
        // The adapter is built over imgList, so uploads show in the grid as their replies arrive.
        addImageAdapter = new AddImageAdapter(imgList);
        photoRv.setAdapter(addImageAdapter);
        // The footer holds the add button; a tap asks for camera permission first and only opens
        // the selector once it is granted.
        View footView = LayoutInflater.from(this).inflate(R.layout.footview_add_image, null, false);
        addImageAdapter.addFooterView(footView);
        footView.findViewById(R.id.add_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionHelper.requestCAMERA(new PermissionHelper.OnPermissionGrantedListener() {
                    @Override
                    public void onPermissionGranted() {
                        selectImage();
                    }
                });

            }
        });
        // A child tap removes that position from the grid, from imageList and from imgList; any
        // exception during removal is caught and ignored.
        addImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    addImageAdapter.notifyItemRemoved(position);
                    imageList.remove(position);
                    imgList.remove(position);
                } catch (Exception e) {

                }
            }
        });
        // Notice dialog shown each time the screen opens; its only button closes it.
        new AlertDialog.Builder(this).setTitle("提示").setMessage("1、非常感谢您使用工人宝平台!发布需求时务必按\"项目备注\"提示，完善相关服务内容，便于获得精准服务。" +
                "\n2、作为第三方服务平台，在使用平台前，请您充分了解并同意《工人宝用户协议》、《隐私条款》、《工人宝平台公约》。" +
                "\n3、为保护您的权益，请在平台上完成订单操作流程和付款流程。")
                .setPositiveButton("确定", null)
                .create().show();
        // initRbp sets the default radio checks before changeUI starts, so the order's own service
        // and quality values can replace them when the detail arrives.
        initRbp();
        loadWorkType();
        loadAddress();
        if (isConfirm || isAgain) {
            changeUI();
        }

        // The default area and district come from App; the area picker or the again-mode order
        // detail replaces them.
        area.setText(App.getInstance().getLocalCity());
        districtId = App.getInstance().getDistrictId();
    }

    /**
     * In confirm mode, hides the publish-only sections (work type, tips, photos, info, buttons)
     * and shows the price, service and quality sections; in both modes it then fetches the order
     * detail to fill the form.
     */
    private void changeUI() {
        if (isConfirm) {
            priceLl.setVisibility(View.VISIBLE);
            priceLl2.setVisibility(View.VISIBLE);
            btLl.setVisibility(View.GONE);
            workTypeLl.setVisibility(View.GONE);
            tsTv.setVisibility(View.GONE);
            photoRv.setVisibility(View.GONE);
            infoLl.setVisibility(View.GONE);
            fwxzLl.setVisibility(View.VISIBLE);
            confirmQua.setVisibility(View.VISIBLE);
        }
        RetrofitManager.build().getOrderDetail(id)
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<OrderDetailBean>() {
                    @Override
                    public void onHandleSuccess(BaseData<OrderDetailBean> t) throws Exception {
                        OrderDetailBean data = t.getData();
                        // The order's supplement is itself a JSON string, the same shape the
                        // submit handler writes with Gson, so it is parsed here into a
                        // SupplementBean.
                        SupplementBean supplement = new Gson().fromJson(data.getSupplement(), SupplementBean.class);

                        matter.setText(supplement.getMatter());
                        // RadioGroup.check fires the listeners from initRbp, so serviceCheck and
                        // qualityCheck follow these values. A service value outside 1 to 3 leaves
                        // the default first button checked.
                        switch (supplement.getService()) {
                            case 1:
                                serviceRgb.check(R.id.serviceRb1);

                                break;
                            case 2:
                                serviceRgb.check(R.id.serviceRb2);

                                break;
                            case 3:
                                serviceRgb.check(R.id.serviceRb3);

                                break;
                        }
                        // Quality 1 hides the custom quality field; any other value checks the
                        // second button and shows the field with the stored text.
                        if (supplement.getSelQuality() == 1) {
                            qualityRgp.check(R.id.qualityRb1);
                            qualityEt.setVisibility(View.GONE);
                        } else {
                            qualityRgp.check(R.id.qualityRb2);
                            qualityEt.setVisibility(View.VISIBLE);
                            qualityEt.setText(supplement.getQuality());
                        }
                        period.setText(supplement.getPeriod());
                        brand.setText(supplement.getBrand());
                        quantities2.setText(data.getQuantities());
                        timeDeposit.setText(data.getWarranty());
                        percent.setText(data.getPercent() + "");
                        // Only again mode restores the publish fields. Each order image URL is
                        // added to imgList and, as a LocalMedia whose compress path is that URL,
                        // to imageList, so both lists keep the same positions for removal.
                        if (isAgain) {
                            if (data.getImgList() != null && data.getImgList().size() != 0) {
                                List<LocalMedia> mediaList = new ArrayList<>();
                                for (OrderDetailBean.ImgListBean img : data.getImgList()) {
                                    LocalMedia localMedia = new LocalMedia();
                                    localMedia.setCompressPath(img.getImgUrl());
                                    imgList.add(new ImageUrlBean(img.getImgUrl()));
                                    mediaList.add(localMedia);
                                }
                                imageList.addAll(mediaList);
                                addImageAdapter.setNewData(imgList);
                            }

                            title.setText(data.getOrderTitle());
                            workType.setText(data.getTypeName());
                            area.setText(data.getProvinceName() + " " + data.getCityName());
                            address.setText(data.getSite());
                            phone.setText(data.getPhone());
                            quantities.setText(data.getQuantities());
                            // The start time arrives as "yyyy-MM-dd HH:mm:ss" and is shown as a
                            // date only, the same format the time picker writes and publish sends.
                            // Text in another pattern makes parse throw, which leaves
                            // onHandleSuccess before the remaining fields are set.
                            String startTime = data.getStartWork();
                            if (!StringUtils.isEmpty(startTime)) {
                                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date date = sdf1.parse(startTime);
                                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                                time.setText(sdf2.format(date));
                            }
                            budget.setText(PublicFucUtils.doubleTrans1(data.getBudget()) + "");
                            // Restoring the district, work type and coordinates lets an again-mode
                            // publish pass validation without picking them again.
                            districtId = data.getDistrictId() + "";
                            workerId = data.getType();
                            latLng = new LatLng(data.getLat(), data.getLon());
                        }
                    }
                });

    }

    /**
     * Checks the first button in each group and keeps serviceCheck and qualityCheck in step with
     * later checks, whether made by the user or by changeUI.
     */
    private void initRbp() {
        serviceRgb.check(R.id.serviceRb1);
        qualityRgp.check(R.id.qualityRb1);
        serviceRgb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.serviceRb1:
                        serviceCheck = 1;
                        break;
                    case R.id.serviceRb2:
                        serviceCheck = 2;
                        break;
                    case R.id.serviceRb3:
                        serviceCheck = 3;
                        break;
                }
            }
        });
        // The second quality option shows the custom quality text field; the first hides it again,
        // though its text is still sent.
        qualityRgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.qualityRb1:
                        qualityCheck = 1;
                        qualityEt.setVisibility(View.GONE);
                        break;
                    case R.id.qualityRb2:
                        qualityEt.setVisibility(View.VISIBLE);
                        qualityCheck = 2;
                        break;
                }
            }
        });
    }

    /**
     * Reads the city.json asset into a string; an IOException is only printed, and parsing and
     * picker setup still run.
     */
    private void loadAddress() {
        try {
            json = ConvertUtils.toString(getAssets().open("city.json"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        data = new Gson().fromJson(json, new TypeToken<List<Province>>() {
        }.getType());
        picker = new AddressPicker(this, data);
        picker.setShadowVisible(true);
        picker.setTextSizeAutoFit(true);
        picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // A pick stores the county's area id as districtId and shows "province city
                // county" separated by spaces.
                districtId = county.getAreaId();
                area.setText(province.getName() + " " + city.getName() + " " + county.getName());
            }
        });
    }

    /**
     * Builds the two-level work-type tree from App's flat list in two passes. For example, a
     * parent with id 5 and two entries whose parentId is 5 gives a type2 entry holding those two
     * at the same index as the parent in type1. When App's list is null or empty, no picker is
     * built and the work-type click does nothing.
     */
    private void loadWorkType() {
        workList = App.getInstance().getList();
        if (workList != null && workList.size() != 0) {
            for (WorkType bean : workList) {
                if (bean.getParentId() == 0) {
                    type1.add(bean);
                }
            }
            for (WorkType bean1 : type1) {
                List<WorkType> children = new ArrayList<>();
                for (WorkType bean : workList) {
                    if (bean1.getId() == bean.getParentId()) {
                        children.add(bean);
                    }
                }
                type2.add(children);
            }
            showPicker();
        }
    }


    /**
     * Builds a two-column options picker; a confirmed choice stores the child's id as workerId and
     * shows its type name.
     */
    private void showPicker() {
        // 条件选择器
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                workerId = type2.get(options1).get(options2).getId();
                workType.setText(type2.get(options1).get(options2).getTypeName());
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择工种")//标题
                .build();
        // Both lists are passed together; the picker relies on type2 being index-aligned with
        // type1.
        pvOptions.setPicker(type1, type2);

    }


    /**
     * Submit handler: warranty checks first, then the address history entry, then either the
     * confirm flow or the publish flow.
     */
    @Override
    public void initData() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With && binding tighter than ||, this rejects when the deposit days are filled
                // but the percent is empty, or when the percent is filled but the days are empty,
                // unless that percent equals zero. For example, percent "" with days "30" is
                // rejected, percent "8" with days "" is rejected, percent "0" with days "" passes,
                // and both filled or both empty pass.
                if ((percent.getText().toString().equals("") && !timeDeposit.getText().toString().equals("")) || (!percent.getText().toString().equals("") && timeDeposit.getText().toString().equals(""))
                        && !(!StringUtils.isEmpty(percent.getText().toString()) && Double.parseDouble(percent.getText().toString()) == 0 && timeDeposit.getText().toString().equals("")
                )) {
                    ShowToastUtils.showShortToast("请同时填写保修天数和保修金比例或都不填");
                    return;
                } else if (!isConfirm && !isAgain && !percent.getText().toString().equals("")) {
                    // Only a new publish checks the range, inclusive at both ends: 4.5 is
                    // rejected, while 5 and 10 are accepted.
                    if ((Double.parseDouble(percent.getText().toString()) < 5) || (Double.parseDouble(percent.getText().toString()) > 10)) {
                        ShowToastUtils.showShortToast("请输入5-10之间的数值");
                        return;
                    }


                }
                // The entry is added at the front of the saved history before the mode checks
                // below, so it is stored on every click that passes the warranty checks, even when
                // a later check returns.
                List<HistoryAddressData> historyAddressData = SharedHistoryAddress.singleton().getHistoryAddressData();
                if (historyAddressData == null) {
                    historyAddressData = new ArrayList<>();
                }
                historyAddressData.add(0, new HistoryAddressData(address.getText().toString(), addressXq, latLng));
                SharedHistoryAddress.singleton().putHistoryAddressData(historyAddressData);


                // Confirm flow: the final price and the prepayment are both required, and the
                // prepayment must be at least a tenth of the final price. For example, a final
                // price of 1000 needs a prepayment of at least 100, so 99 is rejected and 100
                // passes.
                if (isConfirm) {
                    if (StringUtils.isEmpty(finalPrice.getText())) {
                        ShowToastUtils.showShortToast("请填写完整信息");
                        return;

                    } else if (StringUtils.isEmpty(prepayPrice.getText().toString())) {
                        ShowToastUtils.showShortToast("请输入不少于10%预付款");
                        return;
                    } else if (Double.parseDouble(finalPrice.getText().toString()) * 0.1 > Double.parseDouble(prepayPrice.getText().toString())) {
                        ShowToastUtils.showShortToast("预付款必须大于等于最终价格的10%");
                        return;
                    }
                    AddOrderRequest bean = new AddOrderRequest();
                    bean.setId(id);
                    bean.setBudget(Double.parseDouble(finalPrice.getText().toString()));
                    if (!StringUtils.isEmpty(prepayPrice.getText())) {
                        bean.setMargin(Double.parseDouble(prepayPrice.getText().toString()));
                    }
                    SupplementBean supplement = new SupplementBean();
                    supplement.setMatter(matter.getText().toString());
                    supplement.setService(serviceCheck);
                    supplement.setPeriod(period.getText().toString());
                    supplement.setSelQuality(qualityCheck);
                    supplement.setQuality(qualityEt.getText().toString());
                    supplement.setBrand(brand.getText().toString());
                    // The supplement is sent as a JSON string inside the request, the same form
                    // changeUI parses back.
                    bean.setSupplement(new Gson().toJson(supplement));
                    bean.setQuantities(quantities2.getText().toString());
                    QuoteBean quote = new QuoteBean();
                    quote.setPercent(percent.getText().toString());
                    quote.setWarranty(timeDeposit.getText().toString());
                    // The quote object is sent only when a percent was entered; otherwise the
                    // field is null.
                    if (percent.getText().toString().equals("")) {
                        bean.setQuoteDTO(null);

                    } else {
                        bean.setQuoteDTO(quote);
                    }
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(bean));

                    RetrofitManager.build().confirmEmploy(requestBody)
                            .compose(RxSchedulers.compose())
                            .as(RxSchedulers.bindLifecycle(PublishNeedActivity.this))
                            .subscribe(new BaseObserver<Object>() {
                                @Override
                                public void onHandleSuccess(BaseData<Object> t) throws Exception {
                                    // Only the exact text "0" or empty counts as no prepayment:
                                    // that path closes the order detail screen, posts
                                    // OrderEvent(2) and finishes. Any other text, for example
                                    // "0.0", opens the pay screen with the order id, order type 1
                                    // and the prepayment text, and this screen stays open.
                                    if (prepayPrice.getText().toString().equals("0") || StringUtils.isEmpty(prepayPrice.getText().toString())) {
                                        ShowToastUtils.showShortToast("确认成功");
                                        ActivityUtils.finishActivity(OrderDetailActivity.class);
                                        EventBus.getDefault().post(new OrderEvent(2));
                                        finish();
                                    } else {
                                        Intent intent = new Intent(PublishNeedActivity.this, OrderPayActivity.class);
                                        intent.putExtra("id", id);
                                        intent.putExtra("orderType", 1);
                                        intent.putExtra("price", prepayPrice.getText().toString());
                                        startActivity(intent);
                                    }


                                }
                            });
                } else {
                    // Publish flow: title, address, phone, budget and district must be filled and
                    // a work type chosen, with workerId 0 meaning none chosen.
                    if (StringUtils.isEmpty(title.getText()) || StringUtils.isEmpty(title.getText()) ||
                            StringUtils.isEmpty(address.getText()) || StringUtils.isEmpty(phone.getText()) ||
                            StringUtils.isEmpty(budget.getText()) ||
                            StringUtils.isEmpty(districtId) || workerId == 0) {
                        ShowToastUtils.showShortToast("请填写完整信息");
                        return;
                    }
                    AddOrderRequest bean = new AddOrderRequest();
                    // Only again mode sends the existing order id; a new publish leaves it unset.
                    if (isAgain) {
                        bean.setId(id);
                    }
                    bean.setOrderTitle(title.getText().toString());
                    bean.setSite(address.getText().toString());
                    bean.setPhone(phone.getText().toString());
                    bean.setQuantities(quantities.getText().toString());
                    // The start work value is the displayed "yyyy-MM-dd" text, or empty when no
                    // date was picked.
                    bean.setStartWork(time.getText().toString());
                    bean.setBudget(Double.parseDouble(budget.getText().toString()));
                    bean.setDistrictId(districtId);
                    bean.setType(workerId);
                    // Sends the uploaded URLs; images still uploading when the button is pressed
                    // are not yet in this list.
                    bean.setOrderImgList(imgList);
                    bean.setLon(latLng.longitude);
                    bean.setLat(latLng.latitude);

                    SupplementBean supplement = new SupplementBean();
                    supplement.setMatter(matter.getText().toString());
                    supplement.setService(serviceCheck);
                    supplement.setPeriod(period.getText().toString());
                    supplement.setSelQuality(qualityCheck);
                    supplement.setQuality(qualityEt.getText().toString());
                    supplement.setBrand(brand.getText().toString());
                    bean.setSupplement(new Gson().toJson(supplement));
                    QuoteBean quote = new QuoteBean();
                    quote.setPercent(percent.getText().toString());
                    quote.setWarranty(timeDeposit.getText().toString());
                    if (percent.getText().toString().equals("")) {
                        bean.setQuoteDTO(null);
                    } else {
                        bean.setQuoteDTO(quote);
                    }
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(bean));
                    RetrofitManager.build().addOrder(requestBody).
                            compose(RxSchedulers.compose()).as(RxSchedulers.bindLifecycle(PublishNeedActivity.this))
                            .subscribe(new BaseObserver<PublishBackBean>() {
                                @Override
                                public void onHandleSuccess(BaseData<PublishBackBean> t) throws Exception {
                                    ShowToastUtils.showShortToast("发布成功");
                                    // In again mode the old id is put first, but a non-null reply
                                    // then puts its own order id under the same key, which
                                    // replaces it.
                                    Intent intent = new Intent(PublishNeedActivity.this, GetOrderDetailActivity.class);
                                    PublishBackBean publishBackBean = t.getData();
                                    if (isAgain) {
                                        intent.putExtra("id", id);
                                        EventBus.getDefault().post(new OrderEvent(6));
                                    }
                                    if (publishBackBean != null) {
                                        intent.putExtra("id", publishBackBean.getOrderId());
                                        intent.putExtra("isBoo", publishBackBean.isBoo());
                                        intent.putExtra("workerId", publishBackBean.getWorkerId());
                                    }
                                    startActivity(intent);
                                    // Posts a CityEvent, then closes this screen so the detail
                                    // screen opened above remains.
                                    EventBus.getDefault().post(new CityEvent());
                                    finish();
                                }
                            });

                }

            }
        });

    }


    /**
     * Opens the gallery for choosing 1 to 100 images, with the camera offered in the grid;
     * compress(true) produces the compressed path that onActivityResult uploads.
     */
    private void selectImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(100)
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)// 是否可预览图片
                .isCamera(true)
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(1, 1)// 裁剪比例
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .forResult(PictureConfig.CHOOSE_REQUEST);// 结果回调onActivityResult code

    }

    /**
     * Handles two results: the picture selector's, matched by request code, and the location
     * search's, matched only by result code 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // PictureConfig.CHOOSE_REQUEST must match the code passed to forResult in
                // selectImage.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Picked items are shown as soon as they are chosen, before any upload has
                    // finished.
                    imageList.addAll(selectList);
                    addImageAdapter.notifyDataSetChanged();
                    // imgc holds the size of this batch and uploaded counts finished uploads. With
                    // 3 pictures, imgc = 3 and the loading view hides on the third success. An
                    // empty result starts no upload and shows no loading view.
                    if (selectList.size() != 0) {
                        showLoading("上传图片中...");
                        imgc = selectList.size();
                        uploaded = 0;
                    }
                    for (LocalMedia localMedia : selectList) {
                        uploadImage(localMedia.getCompressPath());
                    }
            }


        } else if (resultCode == 1) {
            // Result of the location search launched with request code 3: the address text, the
            // detail text and the coordinates under the "lat" extra.
            address.setText(data.getStringExtra("address"));
            addressXq = data.getStringExtra("addressXq");
            latLng = data.getParcelableExtra("lat");
        }
    }

    /**
     * Uploads one file as a multipart part named "file1" in its own request, so a batch of n
     * images makes n calls. The subscription is disposed with the activity lifecycle.
     */
    private void uploadImage(String imgPath) {
        File file = new File(imgPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file1", file.getName(), requestFile);
        RetrofitManager.build().uploadImage(body)
                .compose(RxSchedulers.compose())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onHandleSuccess(BaseData<String> t) throws Exception {
                        // The returned URL is appended to imgList, which the grid and the publish
                        // request both read.
                        imgList.add(new ImageUrlBean(t.getData()));
                        addImageAdapter.notifyDataSetChanged();
                        // Success only counts toward the current batch. A new batch resets
                        // uploaded, so late replies from an earlier batch add to the new count.
                        uploaded = uploaded + 1;
                        if (uploaded == imgc) {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onHandleError(String msg) {
                        // Any error hides the loading view for the whole batch; later successes
                        // still add their URLs and keep counting.
                        hideLoading();
                        super.onHandleError(msg);
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }


    /**
     * The address row opens the location search, whose answer arrives in onActivityResult's
     * result-code-1 branch; the two pickers are null-checked because each is built only when its
     * data loaded.
     */
    @OnClick({R.id.address, R.id.timeLl, R.id.workTypeLl, R.id.areaLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address:
                ActivityUtils.startActivityForResult(this, SearchLocationActivity.class, 3);
                break;
            case R.id.timeLl:
                showTimePicker();
                break;
            case R.id.workTypeLl:
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
            case R.id.areaLl:
                if (picker != null) {
                    picker.show();
                }
                break;
            default:
        }
    }

    /**
     * The time picker's range starts at the current date and has no end. A chosen date is shown as
     * "yyyy-MM-dd", the text publish sends as the start of work.
     */
    private void showTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                time.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
            }
        })
                .setRangDate(selectedDate, null)
                .build();
        pvTime.show();
    }

}
