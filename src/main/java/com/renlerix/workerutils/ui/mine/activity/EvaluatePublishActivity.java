/*
 * Builds and posts a review for an order: a star rating, any of six tag labels, free text and
 * attached images. Images are uploaded one at a time as soon as they are picked. Each returned URL
 * is appended to imgList, which the adapter displays and which is also sent with the review. The
 * order id and userIds come from the launching Intent. After a successful post, the activity
 * closes OrderDetailActivity, posts an OrderEvent on the default EventBus and finishes itself.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.bean.ImageUrlBean;
import com.renlerix.workerutils.bean.OrderCommentBean;
import com.renlerix.workerutils.event.OrderEvent;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.ui.need.adapter.AddImageAdapter;
import com.renlerix.workerutils.utils.PermissionHelper;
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

import org.greenrobot.eventbus.EventBus;

public class EvaluatePublishActivity extends BaseActivity {
    @BindView(R.id.contentEt)
    EditText contentEt;
    @BindView(R.id.include)
    Toolbar myToolbar;
    @BindView(R.id.photoRv)
    RecyclerView photoRv;
    /**
     * Displays imgList, the uploaded URLs, rather than the local picks in imageList.
     */
    AddImageAdapter addImageAdapter;
    /**
     * Local media picked in the gallery; it is added to on each pick and removed from by index,
     * but it is neither displayed nor sent.
     */
    List<LocalMedia> imageList = new ArrayList<>();
    /**
     * imgc is the size of the current upload batch and uploaded counts its successful uploads.
     * The loading dialog closes when they match. For example, picking 3 images sets imgc=3 and
     * uploaded=0, and the dialog hides after the third success.
     */
    int imgc = 1;
    int uploaded = 0;
    /**
     * One ImageUrlBean per successful upload, in completion order; sent as the review's image
     * list.
     */
    List<ImageUrlBean> imgList = new ArrayList<>();
    private int orderId;
    private int userIds;

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_evalute_publish;
    }

    @Override
    public void initView() {
        setToolbar(myToolbar, "发布评价", true);
        // Both extras default to 0 when the Intent lacks them.
        orderId = getIntent().getIntExtra("orderId", 0);
        userIds = getIntent().getIntExtra("userIds", 0);
        addImageAdapter = new AddImageAdapter(imgList);
        photoRv.setAdapter(addImageAdapter);
        // The footer holds the add button and stays after the image rows.
        View inflate = LayoutInflater.from(this).inflate(R.layout.footview_add_image, null, false);
        addImageAdapter.addFooterView(inflate);
        inflate.findViewById(R.id.add_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only from the granted callback.
                PermissionHelper.requestCAMERA(new PermissionHelper.OnPermissionGrantedListener() {
                    @Override
                    public void onPermissionGranted() {
                        selectImage();
                    }
                });
            }
        });

        // The clicked position is used as an index into both imageList and imgList. Any exception
        // thrown during removal is caught and dropped.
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
     * Request code PictureConfig.CHOOSE_REQUEST must match the case in onActivityResult.
     * compress(true) makes the compressed path used for uploads available.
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
        // A cancelled or failed pick returns without doing anything.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // An empty result shows no loading dialog and leaves imgc and uploaded
                    // unchanged.
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    imageList.addAll(list);
                    addImageAdapter.notifyDataSetChanged();
                    if (list.size() != 0) {
                        showLoading("上传图片中...");
                        // Each batch resets both counters. For example, if 1 of 3 uploads has
                        // finished and 2 more images are picked, imgc=2 and uploaded=0. The two
                        // remaining first-batch successes then bring uploaded to 2 and hide the
                        // dialog.
                        imgc = list.size();
                        uploaded = 0;
                    }
                    for (LocalMedia localMedia : list) {
                        // Starts one request per image, all at once, using the compressed path, so
                        // results may arrive in any order.
                        uploadImage(localMedia.getCompressPath());
                    }
                    break;
            }
        }
    }

    private void uploadImage(String imgPath) {
        File file = new File(imgPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Sends the file as form part "file1" under its own file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file1", file.getName(), requestBody);
        RetrofitManager.build().uploadImage(body)
                .compose(RxSchedulers.compose())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onHandleSuccess(BaseData<String> t) throws Exception {
                        // The returned data is the uploaded image's URL string.
                        imgList.add(new ImageUrlBean(t.getData()));
                        addImageAdapter.notifyDataSetChanged();
                        uploaded++;
                        // The dialog closes only when the success count reaches the batch size.
                        if (uploaded == imgc) {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onHandleError(String msg) {
                        // Any failure closes the dialog at once, even while other uploads in the
                        // batch are still running. A failed upload never advances uploaded, so in
                        // a batch of 3 with one failure, uploaded stops at 2.
                        hideLoading();
                        super.onHandleError(msg);
                    }
                });
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
        // The list is rebuilt on every submit, so repeated taps do not accumulate labels.
        mArrayList.clear();
        if (mIv1.isSelected()) {
            mArrayList.add(mTv1.getText().toString());
        }
        if (mIv2.isSelected()) {
            mArrayList.add(mTv2.getText().toString());
        }
        if (mIv3.isSelected()) {
            mArrayList.add(mTv3.getText().toString());
        }
        if (mIv4.isSelected()) {
            mArrayList.add(mTv4.getText().toString());
        }
        if (mIv5.isSelected()) {
            mArrayList.add(mTv5.getText().toString());
        }
        if (mIv6.isSelected()) {
            mArrayList.add(mTv6.getText().toString());
        }
        // ArrayList.toString gives "[Fast, Neat]"; removing the brackets leaves "Fast, Neat". With
        // no tag selected the result is "". Any bracket inside a label's own text is removed as
        // well.
        String s = mArrayList.toString().replace("[", "").replace("]", "");

        OrderCommentBean orderCommentBean = new OrderCommentBean();
        orderCommentBean.setRank(rating.getRating());
        orderCommentBean.setLabel(s);
        // Text and labels are joined with ";". For example, "good job" plus "Fast, Neat" becomes
        // "good job;Fast, Neat", and with no labels it becomes "good job;".
        orderCommentBean.setComment(contentEt.getText().toString() + ";" + s);
        // Only successfully uploaded images are included.
        orderCommentBean.setCommentImgList(imgList);
        orderCommentBean.setOrderId(orderId);
        orderCommentBean.setUserIds(userIds);
        // The bean is serialized with Gson and sent as a UTF-8 JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(orderCommentBean));
        RetrofitManager.build()
                .addComment(requestBody)
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onHandleSuccess(BaseData<Object> t) throws Exception {
                        ShowToastUtils.showShortToast("评价成功");
                        // The order detail screen behind this one is closed too, so the user
                        // returns past it.
                        ActivityUtils.finishActivity(OrderDetailActivity.class);
                        EventBus.getDefault().post(new OrderEvent());
                        finish();
                    }
                });
    }

    /**
     * Read only when the review is submitted.
     */
    @BindView(R.id.rating)
    RatingBar rating;
    @BindView(R.id.iv1)
    ImageView mIv1;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.iv2)
    ImageView mIv2;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.iv3)
    ImageView mIv3;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.iv4)
    ImageView mIv4;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.iv5)
    ImageView mIv5;
    @BindView(R.id.tv5)
    TextView mTv5;
    @BindView(R.id.iv6)
    ImageView mIv6;
    @BindView(R.id.tv6)
    TextView mTv6;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * Scratch list of the selected tags' texts; it is filled only in onViewClicked().
     */
    ArrayList<String> mArrayList = new ArrayList<>();

    /**
     * Each tag image ivN toggles its selected state; submit then reads these states to collect the
     * matching tvN texts.
     */
    @OnClick({R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv1:
                if (mIv1.isSelected()) {
                    mIv1.setSelected(false);
                } else {
                    mIv1.setSelected(true);
                }
                break;
            case R.id.iv2:
                if (mIv2.isSelected()) {
                    mIv2.setSelected(false);
                } else {
                    mIv2.setSelected(true);
                }
                break;
            case R.id.iv3:
                if (mIv3.isSelected()) {
                    mIv3.setSelected(false);
                } else {
                    mIv3.setSelected(true);
                }
                break;
            case R.id.iv4:
                if (mIv4.isSelected()) {
                    mIv4.setSelected(false);
                } else {
                    mIv4.setSelected(true);
                }
                break;
            case R.id.iv5:
                if (mIv5.isSelected()) {
                    mIv5.setSelected(false);
                } else {
                    mIv5.setSelected(true);
                }
                break;
            case R.id.iv6:
                if (mIv6.isSelected()) {
                    mIv6.setSelected(false);
                } else {
                    mIv6.setSelected(true);
                }
                break;
        }
    }
}
