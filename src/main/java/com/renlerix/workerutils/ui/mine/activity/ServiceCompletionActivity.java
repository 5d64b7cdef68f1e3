/*
 * Collects completion photos and a remark for one project and submits them to the server. The
 * project id comes from the launching intent. Picked images come back from PictureSelector, and
 * each compressed file is uploaded on its own request. The URL the server returns for each upload
 * is appended to imgList, which backs the photo grid. Submit joins those URLs with commas and
 * posts them as JSON together with the remark and id. Each upload reports back separately, so the
 * imgc and uploaded counters track when a batch is done and the loading dialog can close.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.bean.ImageUrlBean;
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

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceCompletionActivity extends BaseActivity {

    AddImageAdapter addImageAdapter;
    /**
     * Server URLs of uploaded photos. The adapter displays this list and finishProject reads it,
     * so an entry exists only after its upload has succeeded.
     */
    List<ImageUrlBean> imgList = new ArrayList<>();
    /**
     * Local media from every pick, appended in onActivityResult. The item child click removes
     * entries from it by the same position it uses for imgList.
     */
    List<LocalMedia> imageList = new ArrayList<>();

    @BindView(R.id.include)
    Toolbar myToolbar;
    @BindView(R.id.photoRv)
    RecyclerView photoRv;
    @BindView(R.id.btnSubmit)
    Button mButton;
    @BindView(R.id.et_bz)
    EditText et_bz;

    /**
     * Project id read from the intent extra "id". With no extra it keeps its current value, 0 on
     * first load, and it is sent as the "id" JSON field.
     */
    int id;
    /**
     * imgc is the number of uploads in the current batch and uploaded counts the uploads that
     * have succeeded. Loading is hidden when uploaded reaches imgc.
     */
    int imgc=1;
    int uploaded=0;
    @Override
    public void initView() {
        setToolbar(myToolbar, "完工确认",true);
        id = getIntent().getIntExtra("id", id);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishProject();
            }
        });
    }
    /**
     * 确认完工
     */
    private void finishProject() {
        // Submission needs at least one uploaded URL. With an empty list it only shows a toast and
        // sends nothing.
        if(imgList.size()==0){
            ShowToastUtils.showShortToast("请上传完工照片");
            return;
        }
        // Joins the URLs with commas and no trailing separator: URLs a, b, c give "a,b,c", and a
        // single URL is sent alone.
        String img ="";
        for (int i=0;i<imgList.size();i++){
            if (i==imgList.size()-1){
                img+=imgList.get(i).getImgUrl();
            } else {
                img+=imgList.get(i).getImgUrl()+",";
            }
        }
        JSONObject jsonParam = new JSONObject();
        try {
            // Body fields are finishImgs (the joined string), finishRemark (the remark text) and
            // id (the project id).
            jsonParam.put("finishImgs",img);
            jsonParam.put("finishRemark",et_bz.getText().toString());
            jsonParam.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.w("object","object:"+jsonParam.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonParam.toString());
        // Both the success callback and the error callback hide this loading indicator.
        showLoading();
        RetrofitManager.build().finishProject(body)
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onHandleSuccess(BaseData<Object> t) throws Exception {
                        hideLoading();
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
        // The adapter is bound to imgList, so the grid shows uploaded URLs rather than local
        // picks.
        addImageAdapter = new AddImageAdapter(imgList);
        photoRv.setAdapter(addImageAdapter);
        // The add button is a footer view, so it always sits after the last photo. It is inflated
        // with no parent.
        View view = LayoutInflater.from(this).inflate(R.layout.footview_add_image, null, false);
        addImageAdapter.addFooterView(view);
        view.findViewById(R.id.add_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only after camera permission is granted, because it offers a
                // camera button.
                PermissionHelper.requestCAMERA(new PermissionHelper.OnPermissionGrantedListener() {
                    @Override
                    public void onPermissionGranted() {
                        selectImage();
                    }
                });
            }
        });

        // A child click on an item removes that position from both lists and notifies the adapter.
        // Any exception, such as an index out of range, is caught and ignored.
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

    @Override
    public int intiLayout() {
        return R.layout.activity_service_completion;
    }

    private void selectImage() {
        // Request code PictureConfig.CHOOSE_REQUEST must match the check in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(100)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .forResult(PictureConfig.CHOOSE_REQUEST);// 结果回调onActivityResult code

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // list holds only the items from this pick. The imageList field gets all of them
            // appended.
            imageList.addAll(list);
            addImageAdapter.notifyDataSetChanged ();
            // Counters reset for each batch. Picking 3 images sets imgc to 3 and uploaded to 0,
            // and loading hides after the third success. An empty pick shows no dialog and starts
            // no uploads.
            if(list.size()!=0){
                showLoading("上传图片中...");
                imgc=list.size();
                uploaded=0;
            }
            for (LocalMedia media : list) {
                String imgPath = media.getCompressPath();
                uploadImage(imgPath);
            }
        }


    }

    /**
     * Sends one file as the multipart part "file1", using the file's own name. The response data
     * is taken as the image URL, added to imgList, and the grid is refreshed.
     */
    private void uploadImage(String imgPath) {
        File file = new File(imgPath);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file1", file.getName(), body);
        RetrofitManager.build().uploadImage(filePart).compose(RxSchedulers.compose()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onHandleSuccess(BaseData<String> t) throws Exception {
                        imgList.add(new ImageUrlBean(t.getData()));
                        addImageAdapter.notifyDataSetChanged();
                        uploaded++;
                        // Checks against the current batch size: loading hides only once the count
                        // of successes equals imgc.
                        if(uploaded==imgc){
                            hideLoading();

                        }
                    }

                    @Override
                    public void onHandleError(String msg) {

                        // A failure hides the loading dialog at once. The other uploads in the
                        // batch keep running and can still add their URLs.
                        hideLoading();
                        super.onHandleError(msg);
                    }
                });
    }

}
