/*
 * Shows the signed-in user's invite QR code and a slogan, and lets the user share a registration
 * link. initData sends two independent requests, both bound to the activity lifecycle. One streams
 * raw image bytes into the QR ImageView, and the other puts the string form of its response
 * payload into the slogan TextView. The share link is built once from the current user's mobile
 * number when the activity object is created, so it reflects whoever is signed in at that moment.
 * Tapping the send view opens the one-key share panel, and WeChat targets get a customised
 * web-page card.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.renlerix.workerutils.R;
import com.renlerix.workerutils.app.App;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.utils.ShowToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

public class InviteCodeActivity extends BaseActivity {
    @BindView(R.id.include)
    Toolbar myToolbar;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.slogon)
    TextView slogon;
    /**
     * Appends the current user's mobile number as the inviteCode query value. It is evaluated when
     * the activity is constructed, so App must already hold a user by then, and the string does
     * not change for the life of this instance.
     */
    String url = "https://www.workerapp.example/zhuangxiu/html/wx/appRecommend.html?inviteCode=" + App.getInstance().getMyUser().getMobile();

    @Override
    public void initView() {
        setToolbar(myToolbar, "我的二维码", true);
    }

    @Override
    public void initData() {

        // A plain Observer is used here instead of BaseObserver because the body is a raw image
        // stream, not a BaseData envelope; errors therefore have to be handled in onError below.
        RetrofitManager
                .build()
                .getQrCode(App.getInstance().getMyUser().getId())
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // BitmapFactory.decodeStream returns null when the bytes cannot be decoded
                        // as an image, and passing null to setImageBitmap leaves the view without
                        // an image rather than throwing.
                        Bitmap b = BitmapFactory.decodeStream(responseBody.byteStream());
                        ivQrcode.setImageBitmap(b);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached for network failures and any exception raised while the stream
                        // is being handled; the QR view keeps whatever it showed before.
                        ShowToastUtils.showShortToast("服务器出错了！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        RetrofitManager
                .build()
                .getSlogan2()
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onHandleSuccess(BaseData<Object> data) throws Exception {
                        // The payload is typed as Object, so toString shows whatever value the
                        // server returns in its string form.
                        slogon.setText(data.getData().toString());
                    }
                });
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_invite_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_send)
    public void onViewClicked() {
        showShare();
    }

    //分享操作*************************
    public void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setText("注册邀请");
        oks.setUrl(url);
        // Called once for each platform the user picks, before sending, so it can override the
        // defaults set on oks above; platforms other than the two WeChat ones keep those defaults.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if (Wechat.NAME.equals(platform.getName()) || WechatMoments.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle("注册邀请");
                    paramsToShare.setUrl(url);
                    paramsToShare.setText("快来注册工人宝吧");
                }
                // For Moments both blocks run and this one overwrites the first. A Moments card
                // therefore ends up with the longer phrase as its title and 注册邀请 as its text,
                // while a plain WeChat share keeps the first block's title and text.
                if (WechatMoments.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setText("注册邀请");
                    paramsToShare.setUrl(url);
                    paramsToShare.setTitle("快来注册工人宝吧");
                }
            }
        });
        // 启动分享GUI
        oks.show(this);
    }
}
