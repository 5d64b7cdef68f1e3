/*
 * Feedback screen. The user picks a feedback type from a server-supplied list, writes content and
 * a phone number, attaches images, and submits everything as one JSON post. initData fetches the
 * types and builds the choice dialog through setType, and tapping the type field repeats that
 * fetch while no types are loaded. Picked images are uploaded one request per file, and each
 * returned URL is appended to imgList, which the adapter shows and the submit sends. imgc and
 * uploaded pair a pick with its uploads, so the loading dialog closes once they have all
 * succeeded, or on any failure.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.bean.FeedBackPostBean;
import com.renlerix.workerutils.bean.FeedBackTypeBean;
import com.renlerix.workerutils.bean.ImageUrlBean;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.ui.need.adapter.AddImageAdapter;
import com.renlerix.workerutils.utils.ShowToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.include)
    Toolbar myToolbar;
    @BindView(R.id.feedback_type)
    TextView feedbackType;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.photoRv)
    RecyclerView photoRv;
    @BindView(R.id.phone)
    EditText phone;

    AddImageAdapter addImageAdapter;

    AlertDialog.Builder alertBuilder;//采用构造器初始化

    AlertDialog alertDialog;

    /**
     * Feedback types from the server, in the same order as the dialog's items. This lets a dialog
     * index map straight to a type id.
     */
    List<FeedBackTypeBean> list;
    /**
     * 0 means no type has been chosen yet, and submit refuses while it stays 0.
     */
    int typeId=0;
    /**
     * Local media from the picker. The uploaded URLs that are shown and sent live in imgList
     * instead.
     */
    List<LocalMedia> imageList = new ArrayList<>();

    /**
     * imgc is how many uploads the current pick started, and uploaded is how many of them have
     * succeeded. The loading dialog closes when the two are equal.
     */
    int imgc = 1;
    int uploaded = 0;
    /**
     * Uploaded image URLs. This list is the adapter's data and also what submit sends, so removing
     * an entry here drops the image from both the screen and the post.
     */
    List<ImageUrlBean> imgList = new ArrayList<>();
    @Override
    public int intiLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        setToolbar(myToolbar, "客户反馈", true);
        // The adapter is given imgList itself, so adding to or removing from that list and then
        // notifying changes what is shown.
        addImageAdapter = new AddImageAdapter(imgList);
        photoRv.setAdapter(addImageAdapter);
        // The add button sits in a footer view, so it stays after the last image.
        View inflate = LayoutInflater.from(this).inflate(R.layout.footview_add_image, null, false);
        addImageAdapter.addFooterView(inflate);
        inflate.findViewById(R.id.add_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });
        // Any child click on an item removes the entry at that position from both lists. If either
        // removal throws, for example because the index is past the end of imageList, the
        // exception is swallowed.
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
    }

    /**
     * Opens the gallery for a multi-select of 1 to 100 images, with the camera allowed and
     * compression on. Compression matters because the upload reads each item's compress path. The
     * result returns through onActivityResult under CHOOSE_REQUEST.
     */
    private void selectImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(100)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .withAspectRatio(1, 1)
                .scaleEnabled(true)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                imageList.addAll(list);
                addImageAdapter.notifyDataSetChanged();
                // An empty pick shows no loading dialog and leaves the counters alone. For
                // example, picking 3 images sets imgc to 3 and uploaded to 0, and the dialog
                // hides after the third success.
                if (list.size() != 0) {
                    showLoading("上传图片中...");
                    imgc = list.size();
                    uploaded = 0;
                }
                // All uploads start together and their successes can finish in any order. The URLs
                // are appended in finish order, which need not match pick order.
                for (LocalMedia media : list) {
                    uploadImage(media.getCompressPath());
                }
            }
        }
    }


    /**
     * Sends one file as the multipart part file1. On success it appends the returned URL to
     * imgList and counts it toward imgc.
     */
    private void uploadImage(final String imgPath) {
        File file = new File(imgPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file1", file.getName(), requestFile);
        // AutoDispose ties the request to this activity's lifecycle, so a result that arrives
        // after the screen is gone is not delivered.
        RetrofitManager.build().uploadImage(body)
                .compose(RxSchedulers.compose())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onHandleSuccess(BaseData<String> t) throws Exception {
                        imgList.add(new ImageUrlBean(t.getData()));
                        addImageAdapter.notifyDataSetChanged();
                        // With imgc at 3, successes take uploaded to 1, then 2, then 3, and the
                        // dialog hides only at 3.
                        uploaded=uploaded+1;
                        if(uploaded==imgc){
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

    @Override
    public void initData() {
        // Also called from the type field when no types are loaded. Each success replaces list and
        // rebuilds the dialog.
        RetrofitManager.build().getFeedBackType()
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<List<FeedBackTypeBean>>() {
                    @Override
                    public void onHandleSuccess(BaseData<List<FeedBackTypeBean>> t) throws Exception {
                        list = t.getData();
                        // Names are copied into the array in list order, so each dialog index
                        // equals the matching list index.
                        String[] ss = new String[list.size()];
                        for (int i = 0, len = list.size(); i < len; i++) {
                            ss[i] = list.get(i).getName();
                        }
                        setType(ss);
                    }
                });
    }


    /**
     * Shows index 0 as checked but does not set typeId. A type counts as chosen only after an item
     * is tapped, which stores its id, shows its name and dismisses the dialog.
     */
    private void setType(final String[] items) {
        alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle("选择反馈类型");
        alertBuilder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                typeId = list.get(which).getId();
                feedbackType.setText(items[which]);
                alertDialog.dismiss();
            }
        });
        alertDialog = alertBuilder.create();
    }



    @OnClick({R.id.btnSubmit, R.id.feedback_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feedback_type:
                // With no types loaded, the tap only starts a fetch, and the user must tap again
                // after it arrives to see the dialog.
                if (list == null || list.size() == 0) {
                    initData();
                } else {
                    alertDialog.show();
                }
                break;
            case R.id.btnSubmit:
                // Type, content and phone are all required. Images are optional, so imgList may be
                // empty.
                if (typeId==0||StringUtils.isEmpty(content.getText())||StringUtils.isEmpty(phone.getText())) {
                    ShowToastUtils.showShortToast("请填写具体信息");
                    return;
                }
                FeedBackPostBean postBean = new FeedBackPostBean();
                postBean.setTypeId(typeId);
                postBean.setContent(content.getText().toString());
                postBean.setMobile(phone.getText().toString());
                postBean.setImgList(imgList);
                // The bean is serialised with Gson and sent as a JSON body, so the post carries
                // the uploaded URLs rather than the files.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),new Gson().toJson(postBean));

                RetrofitManager.build().postFeedBack(requestBody)
                        .compose(RxSchedulers.compose())
                        .as(RxSchedulers.bindLifecycle(this))
                        .subscribe(new BaseObserver<Object>() {
                            @Override
                            public void onHandleSuccess(BaseData<Object> t) throws Exception {
                                ShowToastUtils.showShortToast("反馈成功");
                                // The screen closes only on success, and otherwise the form stays
                                // as filled.
                                finish();
                            }
                        });
                break;
        }
    }
}
