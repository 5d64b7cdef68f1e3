/*
 * Shows and edits the user profile returned by getUserDetail. initView sets up the photo grid with
 * its add-image footer and the province/city/county picker built from the bundled city.json asset,
 * and initData fills the form from the fetched UserDetailBean. Gallery picks come back through
 * onActivityResult: the avatar is uploaded on its own, and grid photos are uploaded one request
 * per image, each success appending the returned URL to imgList. The submit button reads the
 * widgets back into a new UserDetailBean, posts it as a JSON body and closes the screen on
 * success. The region ids and avatar URL sit in fields between these callbacks, so submit sends
 * whatever the latest pick or upload left there.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.bean.ImageUrlBean;
import com.renlerix.workerutils.bean.UserDetailBean;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.ui.need.adapter.AddImageAdapter;
import com.renlerix.workerutils.utils.CircleImageView;
import com.renlerix.workerutils.utils.GlideImageLoader;
import com.renlerix.workerutils.utils.ShowToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyInfoActivity extends BaseActivity {
    /**
     * These fields are filled by MyInfoActivity_ViewBinding, which looks each id up in the
     * inflated layout and throws if it is absent; its unbind sets them back to null.
     */
    @BindView(R.id.include)
    Toolbar myToolbar;
    @BindView(R.id.head_icon)
    CircleImageView headIcon;
    @BindView(R.id.rl_gender)
    RelativeLayout rlGender;
    @BindView(R.id.photoRv)
    RecyclerView photoRv;
    @BindView(R.id.nick_name)
    EditText nickName;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.et_experience)
    EditText etExperience;
    @BindView(R.id.et_cultivate)
    EditText etCultivate;
    @BindView(R.id.directEt)
    EditText directEt;
    @BindView(R.id.deputyEt)
    EditText deputyEt;
    @BindView(R.id.abstractsEt)
    EditText abstractsEt;

    /**
     * Avatar URL sent on submit. It starts as the fetched avatar and is replaced only when the
     * upload in uploadImage succeeds, so the preview can change before this value does.
     */
    String imgUrl;
    /**
     * These ids are set only by the address picker listener, so they stay null until the user
     * picks a region.
     */
    Integer provinceId;
    Integer cityId;
    Integer districtId;
    UserDetailBean user;
    /**
     * Server URLs of the grid photos. initData swaps in the list from the profile, which is why it
     * calls setNewData, and uploadImage2 appends to whichever list is current.
     */
    List<ImageUrlBean> imgList = new ArrayList<>();
    AddImageAdapter addImageAdapter;

    @Override
    public void initView() {
        setToolbar(myToolbar, "个人信息", true);


        // The adapter shows the empty initial list until initData hands it the profile's list.
        addImageAdapter = new AddImageAdapter(imgList);
        photoRv.setAdapter(addImageAdapter);

        // The footer sits after the photo items and opens the multi-select gallery, whose result
        // returns with request code 2.
        View footerView = LayoutInflater.from(this).inflate(R.layout.footview_add_image, null, false);
        addImageAdapter.addFooterView(footerView);
        footerView.findViewById(R.id.add_image).setOnClickListener(view -> selectMultipleImage());

        // Deletes the tapped position from both the picked-media list and the URL list. The size
        // checks skip a list that is too short for that position, and any exception is swallowed.
        addImageAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            try {
                addImageAdapter.notifyItemRemoved(position);
                if (imageList.size() > position) {
                    imageList.remove(position);
                }
                if (imgList.size() > position) {
                    imgList.remove(position);
                }
            } catch (Exception e) {
            }
        });
        //初始化省市联动数据
        try {
            // Reads the whole asset into one string; on IOException the trace is printed and json
            // keeps its previous value.
            json = ConvertUtils.toString(getAssets().open("city.json"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The anonymous TypeToken subclass keeps the generic List<Province> type, which a class
        // literal would lose to erasure.
        data = new Gson().fromJson(json, new TypeToken<List<Province>>() {
        }.getType());
//添加地址联动
        picker = new AddressPicker(this, data);
        picker.setShadowVisible(true);
        picker.setTextSizeAutoFit(true);
        picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                area.setText(province.getName() + " " + city.getName() + " " + county.getName());

                // The picker entities return ids as Object. The cast assumes strings, and parseInt
                // throws NumberFormatException on a non-numeric id.
                provinceId = Integer.parseInt((String) province.getId());
                cityId = Integer.parseInt((String) city.getId());
                districtId = Integer.parseInt((String) county.getId());
            }
        });
    }

    @Override
    public void initData() {
        // Single request bound to the activity lifecycle. Only the success path is overridden, so
        // errors get BaseObserver's default handling.
        RetrofitManager.build().getUserDetail()
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<UserDetailBean>() {
                    @Override
                    public void onHandleSuccess(BaseData<UserDetailBean> t) throws Exception {
                        user = t.getData();
                        imgList = user.getImgList();
                        imgUrl = user.getAvatar();
                        GlideImageLoader.loadImageAndDefault(MyInfoActivity.this, user.getAvatar(), headIcon);
                        // Code "1" shows 男, "2" shows 女 and anything else shows 未知. Submit maps
                        // the label back and leaves gender unset for 未知.
                        if (user.getGender().equals("1")) {
                            gender.setText("男");
                        } else if ((user.getGender().equals("2"))) {
                            gender.setText("女");
                        } else {
                            gender.setText("未知");
                        }
                        nickName.setText(user.getNickName());
                        // area shows the stored provinces text, while the three region ids stay
                        // null until the picker is used.
                        area.setText(user.getProvinces());
                        address.setText(user.getRegions());
                        deputyEt.setText(user.getDeputy());
                        directEt.setText(user.getDirect());
                        abstractsEt.setText(user.getAbstracts());
                        addImageAdapter.setNewData(imgList);
                        etCultivate.setText(user.getCultivate());
                        etExperience.setText(user.getExperience());
                    }
                });
    }

    /**
     * Kept in a field so the item listener, created before the dialog exists, can dismiss it.
     */
    AlertDialog alertDialog;

    private void selectGender() {
        final String[] items = new String[]{"男", "女"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择性别");
        // The first item is always pre-checked, whatever the current label. Tapping an item writes
        // its label and closes the dialog at once.
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                gender.setText(items[which]);
                alertDialog.dismiss();
            }
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_my_info;
    }

    /**
     * Dispatch for the five views wired in MyInfoActivity_ViewBinding.
     */
    @OnClick({R.id.head_icon, R.id.rl_gender, R.id.rl_area, R.id.rl_address, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_icon:
                selectImage();
                break;
            case R.id.rl_gender:
                selectGender();
                break;
            case R.id.rl_area:
                picker.show();
                break;
            case R.id.rl_address: {
                // The returned address is read in onActivityResult, which matches it by resultCode
                // 1, not by this request code 3.
                ActivityUtils.startActivityForResult(this, SearchLocationActivity.class, 3);
            }
            break;

            case R.id.btnSubmit: {
                // A fresh bean is used, so only the fields set below are sent. For example, with
                // the label 未知 the gender stays unset.
                UserDetailBean bean = new UserDetailBean();

                bean.setAvatar(imgUrl);
                bean.setNickName(nickName.getText().toString());
                if (gender.getText().toString().equals("男")) {
                    bean.setGender("1");
                } else if (gender.getText().toString().equals("女")) {
                    bean.setGender("2");
                }
                // The ids come from the last picker selection and provinces from the displayed
                // text. Both describe the same region only after a pick in this session.
                bean.setProvinceId(provinceId);
                bean.setCityId(cityId);
                bean.setProvinces(area.getText().toString());
                bean.setDistrictId(districtId);
                bean.setRegions(address.getText().toString());
                bean.setDeputy(deputyEt.getText().toString());
                bean.setDirect(directEt.getText().toString());
                bean.setExperience(etExperience.getText().toString());
                bean.setCultivate(etCultivate.getText().toString());
                bean.setAbstracts(abstractsEt.getText().toString());
                bean.setImgList(imgList);
                // Loading is shown before the request and hidden in both callbacks.
                showLoading();
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(bean));
                RetrofitManager.build().updateUser(requestBody)
                        .compose(RxSchedulers.compose())
                        .as(RxSchedulers.bindLifecycle(this))
                        .subscribe(new BaseObserver<Object>() {
                            @Override
                            public void onHandleSuccess(BaseData<Object> t) throws Exception {
                                hideLoading();
                                ShowToastUtils.showShortToast("修改成功");
                                // The screen closes only on success; on error the edits stay on
                                // screen.
                                finish();
                            }

                            @Override
                            public void onHandleError(String msg) {
                                hideLoading();
                                super.onHandleError(msg);
                            }
                        });
            }
            break;
        }
    }

    private void selectImage() {

        // Avatar pick: one image, square crop, compressed. PictureConfig.CHOOSE_REQUEST must match
        // the requestCode branch in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .withAspectRatio(1, 1)
                .scaleEnabled(true)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Grid-photo gallery with up to 100 images, no crop and compression on. Request code 2 is the
     * onActivityResult branch that uploads them.
     */
    private void selectMultipleImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(100)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .withAspectRatio(1, 1)
                .scaleEnabled(true)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .forResult(2);//结果回调onActivityResult code
    }

    /**
     * Local media picked for the grid. Uploads read the new batch, not this list; the removal
     * listener deletes the same position here and in imgList.
     */
    List<LocalMedia> imageList = new ArrayList<>();
    Map<String, Object> map = new HashMap<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on resultCode first. RESULT_OK then routes by requestCode, and resultCode 1
        // copies the "address" string extra into the address field.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 2) {
                    List<LocalMedia> selectMultipleImageList = PictureSelector.obtainMultipleResult(data);
                    imageList.addAll(selectMultipleImageList);
                    addImageAdapter.notifyDataSetChanged();
                    // An empty or null batch returns before loading is shown, so the counters keep
                    // their old values.
                    if (selectMultipleImageList == null || selectMultipleImageList.size() == 0)
                        return;
                    showLoading("上传图片中...");
                    // The upload counter for this batch. Loading hides when uploaded reaches imgc:
                    // with 3 picks it hides after the third success, and any error hides it at
                    // once.
                    imgc = selectMultipleImageList.size();
                    uploaded = 0;
                    // One upload per image. Responses can finish in any order and each success
                    // appends its URL, so imgList follows completion order, not selection order.
                    for (LocalMedia image : selectMultipleImageList) {
                        // getCompressPath is read because the gallery was opened with
                        // compress(true).
                        uploadImage2(image.getCompressPath());
                    }
                } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    // Index 0 only, because the avatar gallery allows exactly one image.
                    GlideImageLoader.loadImageAndDefault(this, localMediaList.get(0).getCompressPath(), headIcon);
                    uploadImage(localMediaList.get(0).getCompressPath());
                }
                break;
            case 1:
                address.setText(data.getStringExtra("address"));
                break;
        }

    }

    /**
     * Sends the file as multipart part "file1" and stores the returned URL in imgUrl. On failure
     * imgUrl keeps its previous value and a toast follows the base handler.
     */
    private void uploadImage(String urls) {
        File file = new File(urls);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file1", file.getName(), requestBody);

        RetrofitManager.build().uploadImage(part)
                .compose(RxSchedulers.compose())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onHandleSuccess(BaseData<String> t) throws Exception {
                        imgUrl = t.getData();
                    }

                    @Override
                    public void onHandleError(String msg) {
                        super.onHandleError(msg);
                        ShowToastUtils.showShortToast("请求失败");
                    }
                });
    }

    /**
     * Same multipart upload as uploadImage, but each success appends an ImageUrlBean to imgList
     * and advances the batch counter.
     */
    private void uploadImage2(String url) {

        File file = new File(url);

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file1", file.getName(), requestBody);

        RetrofitManager.build().uploadImage(part)
                .compose(RxSchedulers.compose())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onHandleSuccess(BaseData<String> t) throws Exception {
                        imgList.add(new ImageUrlBean(t.getData()));
                        addImageAdapter.notifyDataSetChanged();
                        uploaded++;
                        // After an error has hidden loading, the remaining successes still append
                        // their URLs and keep counting, and reaching imgc calls hideLoading again.
                        if (uploaded == imgc) {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onHandleError(String msg) {
                        hideLoading();
                        super.onHandleError(msg);
                    }
                });
    }

    /**
     * Built once in initView from data, which is parsed from json.
     */
    AddressPicker picker;
    ArrayList<Province> data;
    String json;
    /**
     * imgc and uploaded are reset at the start of each multi-pick batch, so these starting values
     * apply only before the first batch.
     */
    int imgc = 1;
    int uploaded = 0;
}
