/*
 * Lets the user add a bank card or, when the "isUpdate" extra is true, edit the card whose "id"
 * extra is given, in which case the stored details are loaded into the form first. One
 * BankCardRequest object is shared by the detail load, the photo upload and the submit. Picking a
 * card photo previews it at once and uploads it, and only the URL the server returns is written
 * into that object. Submit checks the four text fields and that URL, then posts the object as JSON
 * to either updateCard or addCard and closes the screen on success.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.bean.BankCardRequest;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.utils.GlideImageLoader;
import com.renlerix.workerutils.utils.ShowToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddBankCardActivity extends BaseActivity {

    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.cardNo)
    EditText cardNo;
    @BindView(R.id.bankName)
    EditText bankName;
    @BindView(R.id.cardImage)
    ImageView cardImage;
    @BindView(R.id.include)
    Toolbar toolbar;
    /**
     * Set once from the intent in initView; it decides whether initData loads a card and which
     * endpoint the submit calls.
     */
    boolean isUpdate = false;
    /**
     * Starts empty in add mode; in edit mode the loaded card replaces it, so server-side fields
     * such as imgUrl carry into the submitted JSON unless overwritten.
     */
    BankCardRequest request = new BankCardRequest();
    /**
     * Falls back to 0 when the extra is absent; it is read only when isUpdate is true.
     */
    int id;

    @Override
    public int intiLayout() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, "添加银行卡", true);
        // initData branches on these two fields, so they must be read from the intent before it
        // runs.
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    public void initData() {
        // In add mode nothing is fetched, and request keeps a null imgUrl until an upload
        // succeeds.
        if (isUpdate) {
            RetrofitManager.build().getCardDetail(id)
                    .compose(RxSchedulers.compose())
                    .as(RxSchedulers.bindLifecycle(this))
                    .subscribe(new BaseObserver<BankCardRequest>() {
                        @Override
                        public void onHandleSuccess(BaseData<BankCardRequest> response) throws Exception {
                            // Replacing the whole object means an existing card already has an
                            // imgUrl and can be resubmitted without choosing a new photo; the bank
                            // name travels in the remark field.
                            request = response.getData();
                            username.setText(request.getRealName());
                            phone.setText(request.getMobile());
                            cardNo.setText(request.getAccountNo());
                            bankName.setText(request.getRemark());
                            GlideImageLoader.loadImageAndDefault(AddBankCardActivity.this, request.getImgUrl(), cardImage);
                        }
                    });
        }
    }

    @OnClick({R.id.btnSubmit, R.id.cardImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                String phoneStr = phone.getText().toString();
                String usernameStr = username.getText().toString();
                String cardNoStr = cardNo.getText().toString();
                String bankNameStr = bankName.getText().toString();
                // The image check reads request rather than the ImageView, so a photo that is only
                // previewed, still uploading or failed to upload blocks the submit with the same
                // toast as an empty field.
                if (StringUtils.isEmpty(phoneStr) || StringUtils.isEmpty(usernameStr) || StringUtils.isEmpty(bankNameStr) || StringUtils.isEmpty(cardNoStr) || StringUtils.isEmpty(request.getImgUrl())) {
                    ShowToastUtils.showShortToast("请填写完整的信息");
                    return;
                }
                request.setMobile(phoneStr);
                request.setRealName(usernameStr);
                request.setAccountNo(cardNoStr);
                // Every card saved from this screen is sent with account type 2, whether added or
                // edited.
                request.setAccountType(2);
                request.setRemark(bankNameStr);
                // In add mode the id is not set here, so it keeps whatever value request already
                // holds.
                if (isUpdate) {
                    request.setId(id);
                }
                // Gson serialises the whole request, including imgUrl and any fields from the
                // loaded detail, not just the four form values.
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new Gson().toJson(request));
                // Both branches show the loading indicator before the call and hide it in both the
                // success and error callbacks; on success they toast and close the screen.
                if (isUpdate) {
                    showLoading();
                    RetrofitManager.build().updateCard(body)
                            .compose(RxSchedulers.compose())
                            .as(RxSchedulers.bindLifecycle(AddBankCardActivity.this))
                            .subscribe(new BaseObserver<Object>() {
                                @Override
                                public void onHandleSuccess(BaseData<Object> response) throws Exception {
                                    hideLoading();
                                    ShowToastUtils.showShortToast("修改成功");
                                    finish();
                                }

                                @Override
                                public void onHandleError(String msg) {
                                    super.onHandleError(msg);
                                    hideLoading();
                                }
                            });
                } else {
                    showLoading();
                    RetrofitManager.build().addCard(body)
                            .compose(RxSchedulers.compose())
                            .as(RxSchedulers.bindLifecycle(AddBankCardActivity.this))
                            .subscribe(new BaseObserver<Object>() {
                                @Override
                                public void onHandleSuccess(BaseData<Object> response) throws Exception {
                                    hideLoading();
                                    ShowToastUtils.showShortToast("添加成功");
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
            // Tapping the card image starts the picker; the upload itself starts later in
            // onActivityResult.
            case R.id.cardImage:
                selectImage();
                break;
        }
    }

    /**
     * Opens the picker for exactly one image, cropped and compressed, with the camera allowed.
     * Request code PictureConfig.CHOOSE_REQUEST must match the check in onActivityResult.
     */
    private void selectImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(true)
                .compress(true)
                .scaleEnabled(true)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored, leaving the current
        // image and imgUrl unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // The first picked item's compressed file is shown at once and the same path is
            // uploaded, so the preview does not wait for the upload to finish.
            GlideImageLoader.loadImageAndDefault(AddBankCardActivity.this, list.get(0).getCompressPath(), cardImage);
            uploadImage(list.get(0).getCompressPath());
        }
    }

    //上传图片
    private void uploadImage(String imgPath) {
        File file = new File(imgPath);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file is sent as a single multipart part named "file1", with its local file name as
        // the filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file1", file.getName(), body);
        showLoading();
        RetrofitManager.build().uploadImage(part)
                .compose(RxSchedulers.compose())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(AddBankCardActivity.this)))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onHandleSuccess(BaseData<String> response) throws Exception {
                        hideLoading();
                        // The server's data string is stored as imgUrl, which is what lets submit
                        // pass validation.
                        request.setImgUrl(response.getData());

                    }

                    @Override
                    public void onHandleError(String msg) {
                        hideLoading();
                        // On failure imgUrl keeps its previous value, even though the preview
                        // already shows the newly picked picture.
                        ShowToastUtils.showShortToast("上传图片失败");
                    }
                });
    }

}
