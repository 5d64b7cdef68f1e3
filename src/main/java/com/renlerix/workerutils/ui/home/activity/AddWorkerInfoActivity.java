/*
 * Collects and submits a worker application form. A UserDetailBean arrives in the intent extra
 * "item". When its approval value is 3, its fields prefill the form. On submit the form's values
 * are written back into that same bean, serialized to JSON with Gson and posted. Pickers fill the
 * fields: a two-level work-type picker built from the app-wide list, a province/city/county picker
 * from the bundled city.json, a date picker, education and slogan dialogs, and a location search
 * screen whose result returns through onActivityResult. Selected photos are uploaded one at a
 * time, and the returned strings are appended to the shared image list.
 */
package com.renlerix.workerutils.ui.home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.app.App;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.bean.ImageUrlBean;
import com.renlerix.workerutils.bean.RemarksBean;
import com.renlerix.workerutils.bean.SloganBean;
import com.renlerix.workerutils.bean.UserDetailBean;
import com.renlerix.workerutils.bean.WorkType;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.ui.mine.activity.SearchLocationActivity;
import com.renlerix.workerutils.ui.need.adapter.AddImageAdapter;
import com.renlerix.workerutils.utils.ButtonUtil;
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
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Callbacks share state through fields. workerId, districtId and latLng start unset and are
 * checked by the submit handler; imgList backs the photo grid and is submitted as it stands.
 */
public class AddWorkerInfoActivity extends BaseActivity {

    @BindView(R.id.include)
    Toolbar myToolbar;
    @BindView(R.id.workType)
    TextView workType;
    @BindView(R.id.et_direct)
    EditText etDirect;
    @BindView(R.id.et_deputy)
    EditText etDeputy;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.selectArea)
    TextView selectArea;
    @BindView(R.id.selectTime)
    TextView selectTime;
    @BindView(R.id.slogan)
    TextView slogan;
    @BindView(R.id.et_cultivate)
    EditText etCultivate;
    @BindView(R.id.et_experience)
    EditText etExperience;
    @BindView(R.id.et_abstracts)
    EditText etAbstracts;
    @BindView(R.id.education)
    TextView education;
    @BindView(R.id.photoRv)
    RecyclerView photoRv;
    @BindView(R.id.backPrevious)
    Button backPrevious;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.cb_isMoban)
    CheckBox cbIsMoban;
    @BindView(R.id.sloganRl)
    RelativeLayout sloganRl;
    @BindView(R.id.et_slogan)
    EditText etSlogan;

    /**
     * Parallel lists for the work-type picker: type1 holds top-level types (parent id 0), and
     * type2.get(i) holds the children of type1.get(i). Both are only ever added to, in
     * loadWorkType.
     */
    final List<WorkType> type1 = new ArrayList<>();
    final List<List<WorkType>> type2 = new ArrayList<>();
    List<WorkType> workList = new ArrayList<>();
    /**
     * Built by showPicker once work types load. It stays null while the app-wide list is null or
     * empty, which the work-type click checks before showing it.
     */
    private OptionsPickerView pvOptions;
    /**
     * Holds the most recently created slogan or education dialog, so that dialog's item listener
     * can dismiss it.
     */
    AlertDialog alertDialog;

    /**
     * Id of the chosen second-level work type, or the one from the prefilled bean; -1 means none
     * and blocks submission.
     */
    private int workerId=-1;

    /**
     * Slogans fetched from the server on the first slogan click and reused afterwards; null until
     * a fetch succeeds.
     */
    List<SloganBean> sloganList;

    /**
     * County area id from the address picker or the prefilled bean; -1 blocks submission.
     */
    int districtId=-1;
    private RemarksBean mRemarksBean;
    @BindView(R.id.tv_bz)
    TextView mTvBz;

    @Override
    public int intiLayout() {
        return R.layout.activity_add_worker_info;
    }

    /**
     * Puts the title into the toolbar's title view. With isBack, the navigation icon brings the
     * existing AddWorkerActivity to the front rather than finishing this screen, the same as
     * onBackPressed.
     */
    @Override
    public void setToolbar(Toolbar mToolbar, String title, Boolean isBack) {
        TextView textView = mToolbar.findViewById(R.id.toolbar_title);
        textView.setText(title);
        if (isBack) {
            mToolbar.setNavigationIcon(R.mipmap.ic_back);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AddWorkerInfoActivity.this, AddWorkerActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void initView() {
        setToolbar(myToolbar, "合作商入驻", true);
        // This bean supplies the prefill values below and later receives the form's values on
        // submit.
        userDetailBean = (UserDetailBean) getIntent().getSerializableExtra("item");

        // The asset is read as one string; on failure json stays null and the IOException is only
        // printed.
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
                // The county's area id is a string and is parsed to int, so a value such as "42"
                // becomes 42 and is what submit sends as districtId.
                districtId= Integer.parseInt(county.getAreaId());
                selectArea.setText(province.getName() + city.getName() + county.getName());
            }
        });


        // Ticked means the template slogan: the row with the picked slogan shows and the free-text
        // field hides, and unticked is the reverse. The submit check and the stored slogan follow
        // the same choice.
        cbIsMoban.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sloganRl.setVisibility(View.VISIBLE);
                    etSlogan.setVisibility(View.GONE);
                } else {
                    sloganRl.setVisibility(View.GONE);
                    etSlogan.setVisibility(View.VISIBLE);
                }
            }
        });


        // The adapter shows imgList directly, so changing the list and then notifying updates the
        // grid. The footer holds the add button that opens the gallery.
        addImageAdapter = new AddImageAdapter(imgList);
        photoRv.setAdapter(addImageAdapter);
        View footView = LayoutInflater.from(this).inflate(R.layout.footview_add_image, null, false);
        addImageAdapter.addFooterView(footView);
        footView.findViewById(R.id.add_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });
        // Any child click on an item removes that image; an exception from a stale position is
        // swallowed, leaving the grid as it was.
        addImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    imgList.remove(position);
                    addImageAdapter.notifyItemRemoved(position);
                } catch (Exception e) {

                }
            }
        });
        // Only an application whose approval value is 3 is prefilled. The emptiness check runs
        // before the comparison with 3. Each field is copied only when non-null, so absent values
        // leave the view blank.
        if (!ObjectUtils.isEmpty(userDetailBean.getTerraceApprove()) && userDetailBean.getTerraceApprove() == 3) {
            // The work-type label is shown only together with a stored worker id, so the label
            // never appears without the id the submit check needs.
            if (userDetailBean.getWorkerId() != null) {
                workerId = userDetailBean.getWorkerId();
                if (userDetailBean.getTypeName() != null) {
                    workType.setText(userDetailBean.getTypeName());
                }
            }
            if (userDetailBean.getDirect() != null) {
                etDirect.setText(userDetailBean.getDirect());
            }
            if (userDetailBean.getDeputy() != null) {
                etDeputy.setText(userDetailBean.getDeputy());
            }
            if (userDetailBean.getDistrictId() != null) {
                districtId = userDetailBean.getDistrictId();

            }
            if (userDetailBean.getRegions() != null) {
                address.setText(userDetailBean.getRegions());
            }
            if (userDetailBean.getProvinces() != null) {
                selectArea.setText(userDetailBean.getProvinces());
            }
            if (userDetailBean.getWorking() != null) {
                selectTime.setText(userDetailBean.getWorking());
            }

            if (userDetailBean.getSlogan() != null) {
                etSlogan.setText(userDetailBean.getSlogan());
            }


            if (userDetailBean.getCultivate() != null) {
                etCultivate.setText(userDetailBean.getCultivate());
            }
            if (userDetailBean.getExperience() != null) {
                etExperience.setText(userDetailBean.getExperience());
            }
            if (userDetailBean.getAbstracts() != null) {
                etAbstracts.setText(userDetailBean.getAbstracts());
            }
            if (userDetailBean.getEducation() != null) {
                education.setText(userDetailBean.getEducation());
            }
            // Location is restored only when both coordinates exist; LatLng takes latitude first.
            if (userDetailBean.getLon() != null && userDetailBean.getLat() != null) {
                latLng = new LatLng(userDetailBean.getLat(), userDetailBean.getLon());
            }

            // Stored images join imgList, which the adapter displays and submit sends back.
            if (userDetailBean.getImgList() != null) {
                imgList.addAll(userDetailBean.getImgList());
                addImageAdapter.notifyDataSetChanged();
            }
        }
        initRemarks();
    }

    /**
     * Builds the work-type picker from whatever list the App instance holds at this moment.
     */
    @Override
    public void initData() {
        loadWorkType();
    }

    /**
     * Fetches the remark text shown in mTvBz; the loading indicator is hidden on success and on
     * error alike.
     */
    private void initRemarks() {
        RetrofitManager.build().getremarks().compose(RxSchedulers.compose()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onHandleSuccess(BaseData<String> t) throws Exception {
                        hideLoading();
                        mTvBz.setText(t.getData());
                    }

                    @Override
                    public void onHandleError(String msg) {
                        hideLoading();
                    }
                });
    }

    /**
     * Address picker created in initView from data, the provinces parsed from json.
     */
    AddressPicker picker;
    ArrayList<Province> data;
    String json;
    /**
     * Chosen map location. It is null until a location result arrives or the bean supplies both
     * coordinates, and submit requires it.
     */
    LatLng latLng;
    /**
     * Two results are handled. A gallery pick arrives with RESULT_OK and request code
     * CHOOSE_REQUEST. Any result with result code 1 is read as a location, with text under
     * "address" and a LatLng under "lat", whatever request it answers.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                //图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Starts a new upload batch. imgc is the number of uploads expected and uploaded
                // counts successes. An empty selection leaves both untouched.
                if (selectList.size() != 0) {
                    showLoading("上传图片中...");
                    imgc = selectList.size();
                    uploaded = 0;
                }
                // The compressed path is used because the selector is configured with
                // compress(true).
                for (LocalMedia image : selectList) {
                    uploadImage(image.getCompressPath());
                }
            }
        } else if (resultCode == 1) {
            address.setText(data.getStringExtra("address"));
            latLng = data.getParcelableExtra("lat");
        }
    }

    /**
     * Opens a multi-select gallery of up to 100 still images with a camera button; the chosen
     * media return to onActivityResult.
     */
    private void selectImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(100)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .scaleEnabled(true)// 裁剪是否可以缩放 true or false
                .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    List<LocalMedia> imageList = new ArrayList<>();
    /**
     * Sends one file as a multipart part named "file1". The server's string reply becomes a new
     * ImageUrlBean with 3 as its first argument, and the adapter is handed the list again. The
     * loading dialog closes when uploaded reaches imgc, e.g. on the third success of a three-image
     * batch. Any error closes it at once.
     */
    private void uploadImage(final String imgPath) {
        File file = new File(imgPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file1", file.getName(), requestFile);
        RetrofitManager.build().uploadImage(part).compose(RxSchedulers.compose()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onHandleSuccess(BaseData<String> t) throws Exception {
                        imgList.add(new ImageUrlBean(3, t.getData()));
                        addImageAdapter.setNewData(imgList);
                        uploaded++;
                        if (uploaded == imgc) {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onHandleError(String msg) {
                        hideLoading();
                        // After hiding the loading dialog, the message is passed on to the base
                        // observer's error handling.
                        super.onHandleError(msg);
                    }
                });
    }

    /**
     * Images shown in the grid and submitted with the form; prefilled images and new uploads share
     * this list.
     */
    List<ImageUrlBean> imgList = new ArrayList<>();
    AddImageAdapter addImageAdapter;
    UserDetailBean userDetailBean;
    /**
     * imgc is the size of the current upload batch and uploaded its success count;
     * onActivityResult resets both for each non-empty pick.
     */
    int imgc = 1;
    int uploaded = 0;


    /**
     * Handles every tappable field of the form and both buttons, dispatching on the view id.
     */
    @OnClick({R.id.backPrevious, R.id.address, R.id.selectTime, R.id.selectArea
            , R.id.btnSubmit, R.id.workType, R.id.education, R.id.slogan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backPrevious:
                // The user image list is cleared on the bean before returning to the previous
                // step, which is reordered to the front rather than restarted.
                userDetailBean.setUserImgList(null);
                Intent intent = new Intent(this, AddWorkerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                break;
            case R.id.address:
                // Started with request code 3; onActivityResult matches the answer by its result
                // code 1.
                ActivityUtils.startActivityForResult(this, SearchLocationActivity.class, 3);
                break;
            case R.id.selectArea:
                picker.show();
                break;
            case R.id.selectTime:
                showTimePicker();
                break;
            case R.id.workType:
                // The picker is built once the app-wide work-type list has loaded.
                if (pvOptions == null) loadWorkType();
                if (pvOptions != null) pvOptions.show();
                break;
            case R.id.education:
                selectEducation();
                break;
            case R.id.slogan:
                // The first click fetches slogans and opens the dialog once they arrive; later
                // clicks build the same message array from the cached list. sloganList is assigned
                // only on success, so after an error the next click fetches again.
                if (sloganList == null) {
                    RetrofitManager.build().getSlogan().compose(RxSchedulers.compose()).as(RxSchedulers.bindLifecycle(this))
                            .subscribe(new BaseObserver<List<SloganBean>>() {
                                @Override
                                public void onHandleSuccess(BaseData<List<SloganBean>> t) throws Exception {
                                    sloganList = t.getData();
                                    String[] items = new String[sloganList.size()];
                                    for (int x = 0; x < sloganList.size(); x++) {
                                        items[x] = sloganList.get(x).getMessage();
                                    }
                                    selectSlogan(items);
                                }
                            });
                } else {
                    String[] items = new String[sloganList.size()];
                    for (int x = 0; x < sloganList.size(); x++) {
                        items[x] = sloganList.get(x).getMessage();
                    }
                    selectSlogan(items);
                }
                break;

            case R.id.btnSubmit:
                // A second tap within ButtonUtil's interval only shows a toast, so the form is not
                // posted twice.
                if(ButtonUtil.isFastDoubleClick()){
                    Toast.makeText(this, "点击太快啦", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Deputy and cultivate text are optional, and so is the image list. Every other
                // field must be filled, including a location picked through SearchLocationActivity
                // (latLng). The slogan checked is the one submitted: the template's with the box
                // ticked, else the typed one.
                if (workerId == -1 || districtId==-1 ||StringUtils.isEmpty(etDirect.getText())
                        || StringUtils.isEmpty(address.getText())
                        || StringUtils.isEmpty(selectTime.getText()) || StringUtils.isEmpty(cbIsMoban.isChecked() ? slogan.getText() : etSlogan.getText())
                        || StringUtils.isEmpty(etExperience.getText()) || StringUtils.isEmpty(etAbstracts.getText())
                        || StringUtils.isEmpty(education.getText()) || latLng == null) {
                    ShowToastUtils.showShortToast("请填写完整信息");
                    return;
                }
                // Values are written into the received bean, so fields this form does not edit
                // keep their incoming values in the JSON.
                userDetailBean.setWorkerId(workerId);
                userDetailBean.setDirect(etDirect.getText().toString());
                userDetailBean.setDeputy(etDeputy.getText().toString());
                userDetailBean.setDistrictId(districtId);
                userDetailBean.setRegions(address.getText().toString());
                userDetailBean.setWorking(selectTime.getText().toString());
                userDetailBean.setLat(latLng.latitude);
                userDetailBean.setLon(latLng.longitude);
                userDetailBean.setImgList(imgList);

                if (cbIsMoban.isChecked()) {
                    userDetailBean.setSlogan(slogan.getText().toString());
                } else {
                    userDetailBean.setSlogan(etSlogan.getText().toString());
                }
                userDetailBean.setCultivate(etCultivate.getText().toString());
                userDetailBean.setExperience(etExperience.getText().toString());
                userDetailBean.setAbstracts(etAbstracts.getText().toString());
                userDetailBean.setEducation(education.getText().toString());

                // The whole bean is serialized with Gson and posted as a UTF-8 JSON body.
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(userDetailBean));
                RetrofitManager.build().addWorker(body).compose(RxSchedulers.compose()).as(RxSchedulers.bindLifecycle(this))
                        .subscribe(new BaseObserver<Object>() {
                            @Override
                            public void onHandleSuccess(BaseData<Object> t) throws Exception {
                                // On success, AddWorkerActivity is finished, the confirmation
                                // screen opens and this screen closes, so Back does not lead to
                                // either form.
                                ShowToastUtils.showShortToast("申请成功,请等待工作人员审核");
                                ActivityUtils.finishActivity(AddWorkerActivity.class);
                                startActivity(new Intent(AddWorkerInfoActivity.this, AddWorkerActivityOk.class));
                                finish();
                            }
                        });
                break;
        }
    }

    /**
     * Shows the messages as a single-choice list with the first preselected. Tapping one copies
     * the message at that index of sloganList (same order as items) into the slogan view and
     * dismisses the dialog. Preselection alone sets nothing.
     */
    private void selectSlogan(final String[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择口号");
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                slogan.setText(sloganList.get(i).getMessage());
                alertDialog.dismiss();
            }
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * The four fixed levels are listed; the tapped label itself becomes the education text that
     * submit stores.
     */
    private void selectEducation() {
        final String[] items = new String[]{"小学", "初中", "高中", "大学"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择文化程度");
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                education.setText(items[i]);
                alertDialog.dismiss();
            }
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * A picked date is written as year-month-day with zero-padded month and day, and submitted as
     * that text.
     */
    private void showTimePicker() {
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                selectTime.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));

            }
        });
        pvTime.build().show();
    }

    /**
     * Splits the flat list. Items with parent id 0 become type1, and for each of them the items
     * whose parent id equals its id form a list added to type2 at the same index. For A(id 1,
     * parent 0), B(id 2, parent 0), C(id 5, parent 1) this gives type1 [A, B] and type2 [[C], []].
     * With a null or empty list nothing is built and pvOptions stays null.
     */
    private void loadWorkType() {
        workList = App.getInstance().getList();
        if (workList != null && workList.size() != 0) {
            for (WorkType item : workList) {
                if (item.getParentId() == 0) {
                    type1.add(item);
                }
            }
            for (WorkType item1 : type1) {
                final List<WorkType> ll = new ArrayList<>();
                for (WorkType item : workList) {
                    if (item1.getId() == item.getParentId()) {
                        ll.add(item);
                    }
                }
                type2.add(ll);
            }
            showPicker();
        }
    }

    /**
     * The first column lists type1 and the second the matching type2 entry. The chosen
     * second-level type supplies both workerId and the label, so a top-level type alone is never
     * stored.
     */
    private void showPicker() {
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
        }).setSubmitText("确定").setCancelText("取消").setTitleText("选择工种").build();
        pvOptions.setPicker(type1, type2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Back is not passed to the superclass, so this screen stays open behind the reordered
     * AddWorkerActivity and keeps its entered values.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, AddWorkerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    /**
     * Replacing the stored intent lets onResume read the "item" extra of the latest launch instead
     * of the first.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * The bean is re-read from the current intent on every resume, so a bean delivered through
     * onNewIntent replaces the earlier object. The views are not refilled from it, but submit
     * writes the form into it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        userDetailBean = (UserDetailBean) getIntent().getSerializableExtra("item");
    }
}
