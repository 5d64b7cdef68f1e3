/*
 * Collects a partner's real name, ID number, an avatar and an ID-card front photo, then passes
 * them on in a UserDetailBean to AddWorkerInfoActivity. If it is started with an "item" extra,
 * initView fills the fields and two image lists from that bean by image type: 5 for the avatar and
 * 1 for the ID front go into userImgList, and 3 goes into imgList. Tapping an image sets img and
 * opens the picture picker. onActivityResult then previews the compressed file and uploads it, and
 * the upload callback stores the returned URL under its type. The ID card can be picked only after
 * an avatar URL exists, and both back paths finish every screen above MainActivity.
 */
package com.renlerix.workerutils.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.renlerix.workerutils.MainActivity;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.bean.ImageUrlBean;
import com.renlerix.workerutils.bean.UserDetailBean;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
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
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 工人或合作商资料提交
 */
public class AddWorkerActivity extends BaseActivity {

    @BindView(R.id.include)
    Toolbar myToolbar;

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.idNo)
    EditText idNo;
    @BindView(R.id.head_icon)
    CircleImageView headIcon;

    @BindView(R.id.ivIdcard1)
    ImageView ivIdcard1;

    /**
     * Starts as an empty bean and is replaced by the intent's bean when one is passed. Submit
     * writes the name, ID number and both lists into whichever bean this is.
     */
    UserDetailBean userDetailBean = new UserDetailBean();
    /**
     * Holds the avatar (type 5) and ID-front (type 1) entries that setUserImgList receives on
     * submit. After the initial load, putUserImg changes it.
     */
    List<ImageUrlBean> userImgList = new ArrayList<>();
    /**
     * Carries the incoming type-3 images through unchanged, since nothing on this screen edits
     * them.
     */
    List<ImageUrlBean> imgList = new ArrayList<>();
    /**
     * An empty value means no avatar is known yet. The ID-card click checks it for this reason.
     */
    String headImgUrl = "";//头像
    String icCardUrl1 = "";//身份证正面

    String icCardUrl2 = "";//身份证反面
    /**
     * Which picker was opened last: 1 is the avatar, 2 is the ID card front. Both pickers use
     * request code PictureConfig.CHOOSE_REQUEST, so only this field tells onActivityResult and the
     * upload callback which image came back.
     */
    int img = 1;

    @Override
    public void initView() {
        setToolbar(myToolbar, "合作商入驻", true);
        // Without the extra, the fields start blank and both lists are empty.
        if (getIntent().hasExtra("item")) {
            userDetailBean = (UserDetailBean) getIntent().getSerializableExtra("item");
            if (userDetailBean != null) {
                name.setText(userDetailBean.getRealName());
                idNo.setText(userDetailBean.getIdNumber());
                if (userDetailBean.getImgList() != null) {
                    for (ImageUrlBean bean : userDetailBean.getImgList()) {
                        // Images of any type other than 1, 5 or 3 are not copied into either list,
                        // so they are absent from the bean sent on submit.
                        if (bean.getType() == 1) {
                            icCardUrl1 = bean.getImgUrl();
                            userImgList.add(new ImageUrlBean(1, icCardUrl1));
                            GlideImageLoader.loadImageAndDefault(this, bean.getImgUrl(), ivIdcard1);
                        } else if (bean.getType() == 5) {
                            headImgUrl = bean.getImgUrl();
                            userImgList.add(new ImageUrlBean(5, headImgUrl));
                            GlideImageLoader.loadImageAndDefault(this, bean.getImgUrl(), headIcon);
                        } else if (bean.getType() == 3) {
                            imgList.add(new ImageUrlBean(3, bean.getImgUrl()));
                        }
                    }

                }
            }
        }
    }

    @Override
    public void setToolbar(Toolbar mToolbar, String title, Boolean isBack) {

        TextView toolbarTitle = mToolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);
        if (isBack) {
            mToolbar.setNavigationIcon(R.mipmap.ic_back);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The false argument keeps MainActivity itself open and finishes only the
                    // activities above it.
                    ActivityUtils.finishToActivity(MainActivity.class, false);
                }
            });
        }
    }

    @Override
    public void initData() {
        // The notice has an OK button with a null listener, so pressing it only dismisses the
        // dialog.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("1、	工人宝作为第三方使用平台，在入驻平台时，已表示用户已充分了解并同意《工人宝用户协议》、《隐私条款》、《工人宝平台介入处理规则》、《工人宝平台公约》等平台制度、规则。 2、	请用户您务必确保提交的身份信息、技能信息等资料的真实性和完整性。因您信息提供不准确、不真实导致的后果将由您全权负责，同时平台有权在任何时间根据自身独立判断，拒绝或取消您的平台使用权和入驻资格。 3、	希望通过您专业的技能、优质的服务为用户带来满意的体验，同时让您获得合理的报酬。")
                .setPositiveButton("确定", null)
                .create()
                .show();
    }

    @OnClick({R.id.btnSubmit, R.id.head_icon, R.id.ivIdcard1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Only the two text fields are required here, not the images. StringUtils.isEmpty
                // tests for null or zero length, so a value of spaces passes.
                if (StringUtils.isEmpty(name.getText().toString()) || StringUtils.isEmpty(idNo.getText().toString())) {
                    ShowToastUtils.showShortToast("请填写全部信息");
                    return;
                }
                // These setters run on every submit, so edits made after returning to this screen
                // overwrite the earlier values in the same bean.
                userDetailBean.setRealName(name.getText().toString());
                userDetailBean.setIdNumber(idNo.getText().toString());
                userDetailBean.setUserImgList(userImgList);
                userDetailBean.setImgList(imgList);
                // When an AddWorkerInfoActivity instance is already in the stack,
                // FLAG_ACTIVITY_REORDER_TO_FRONT brings that instance forward and delivers the
                // intent to it through onNewIntent instead of creating a second one.
                if (ActivityUtils.isActivityExistsInStack(AddWorkerInfoActivity.class)) {
                    Intent intent = new Intent(this, AddWorkerInfoActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra("item", userDetailBean);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, AddWorkerInfoActivity.class);
                    intent.putExtra("item", userDetailBean);
                    startActivity(intent);
                }
                break;
            case R.id.ivIdcard1:
                //身份证上传，需先上传头像
                if (StringUtils.isEmpty(headImgUrl)) {
                    ShowToastUtils.showShortToast("请先上传头像");
                    return;
                }
                // img is set before the picker opens because the result comes back with the same
                // request code for both images.
                img = 2;
                selectImage();
                break;
            case R.id.head_icon:
                //头像上传
                img = 1;
                selectAvatar();
                break;
            default:
                break;
        }
    }

    /**
     * 选择图片（身份证）
     */
    private void selectImage() {
        // The picker allows a single image, cropped to 16:10 for a card and compressed, so
        // onActivityResult can read getCompressPath.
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
                .withAspectRatio(16, 10)
                .scaleEnabled(true)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    /**
     * 选择图片（头像上传）
     */
    private void selectAvatar() {
        // Uses the same picker settings as selectImage except for the 1:1 crop used for the round
        // avatar.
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
        // A cancelled picker or any other request code does nothing, and img keeps its last value.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
            // The upload starts before the preview is set. The preview shows the local file
            // whatever the upload's outcome, while the URL fields change only on success.
            uploadImage(resultList.get(0).getCompressPath());
            switch (img) {
                case 1:
                    GlideImageLoader.loadImageAndDefault(this, resultList.get(0).getCompressPath(), headIcon);
                    break;
                case 2:
                    GlideImageLoader.loadImageAndDefault(this, resultList.get(0).getCompressPath(), ivIdcard1);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 上传图片
     *
     * @param imgPath
     */
    private void uploadImage(String imgPath) {
        //1、构建File对象，封装文件参数
        File file = new File(imgPath);
        //2、转化为RequestBody对象
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //3、构建MultipartBody的part参数
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file1", file.getName(), requestFile);
        // hideLoading is called in both the success and the error callbacks, so the indicator
        // closes either way.
        showLoading();

        // The file goes as form field "file1" under its own name. The subscription is tied to this
        // activity's lifecycle, so its callbacks stop once AutoDispose disposes it.
        RetrofitManager.build().uploadImage(body)
                .compose(RxSchedulers.compose())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(AddWorkerActivity.this)))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onHandleSuccess(BaseData<String> t) throws Exception {
                        hideLoading();
                        // img is read when the response arrives and decides which URL field and
                        // list type the returned URL fills.
                        switch (img) {
                            case 1:
                                headImgUrl = t.getData();
                                // The new URL replaces the entry of its type (5 the avatar, 1 the
                                // ID card) wherever it stands, or is appended when there is none.
                                // For example, avatar then ID gives types [5, 1], and a second
                                // avatar upload replaces the first.
                                putUserImg(5, headImgUrl);
                                break;
                            case 2:
                                // The ID front is stored under type 1, matching how initView reads
                                // it from the incoming bean.
                                icCardUrl1 = t.getData();
                                putUserImg(1, icCardUrl1);
                                break;
                            case 3:
                                icCardUrl2 = t.getData();
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onHandleError(String msg) {
                        // On failure, headImgUrl, icCardUrl1 and userImgList keep their earlier
                        // values.
                        hideLoading();
                        ShowToastUtils.showShortToast("图片上传失败");
                    }
                });
    }

    /** Sets the userImgList entry of this type to the URL: the one there is replaced, else one is appended. */
    private void putUserImg(int type, String url) {
        // The scan stops at the first entry of the type, so only that entry is replaced. An empty
        // list goes straight to the append.
        for (int i = 0; i < userImgList.size(); i++) {
            if (userImgList.get(i).getType() == type) {
                userImgList.set(i, new ImageUrlBean(type, url));
                return;
            }
        }
        userImgList.add(new ImageUrlBean(type, url));
    }

    @Override
    public void onBackPressed() {
        // Matches the toolbar arrow: screens above MainActivity are finished, and MainActivity
        // stays.
        ActivityUtils.finishToActivity(MainActivity.class, false);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_add_worker;
    }
}
