/*
 * Settings screen with a push toggle, cache size and clearing, an update check, password change,
 * an about page, logout and account deletion. The push switch and account deletion call the
 * server. Their success callbacks either update the user cached in App or clear its token and
 * user. Logout only clears the local token and user and then opens the login screen. Every click
 * except the switch goes through onViewClicked, which SettingActivity_ViewBinding wires up.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.app.App;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.bean.UserDetailBean;
import com.renlerix.workerutils.bean.VersionBean;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.utils.DataCleanManager;
import com.renlerix.workerutils.utils.PublicFucUtils;
import com.renlerix.workerutils.utils.ShowToastUtils;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.include)
    Toolbar myToolbar;
    @BindView(R.id.switchPush)
    SwitchCompat switchPush;
    @BindView(R.id.tv_clear_cache)
    TextView tvClearCache;

    @Override
    public void initView() {
        setToolbar(myToolbar, "设置", true);
        // The switch shows on when isPush is not 1, so 1 means push off. An isPush of 0, or any
        // other value, shows it checked.
        switchPush.setChecked(App.getInstance().getMyUser().getIsPush() != 1);
        switchPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                // Sends 1 when the switch is turned off and 0 when it is turned on, matching how
                // the switch is read above. The cached user is updated only in the success
                // callback, after the server accepts the change.
                RetrofitManager.build()
                        .upPush(!isChecked ? 1 : 0, null)
                        .compose(RxSchedulers.compose())
                        .as(RxSchedulers.bindLifecycle(SettingActivity.this))
                        .subscribe(new BaseObserver<Object>() {
                            @Override
                            public void onHandleSuccess(BaseData<Object> t) throws Exception {
                                UserDetailBean userDetailBean = App.getInstance().getMyUser();
                                userDetailBean.setIsPush(!isChecked ? 1 : 0);
                                App.getInstance().updateUser(userDetailBean);
                            }
                        });

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates SettingActivity_ViewBinding, which fills the annotated fields and attaches the
        // click handlers that call onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        try {
            // The cache size text comes from DataCleanManager. Any exception is printed, and the
            // label keeps its layout text.
            tvClearCache.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.closeAccount, R.id.check_update, R.id.changePwd, R.id.changePayPwd, R.id.logout,R.id.ll_about_us,R.id.tv_clear_cache})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeAccount://注销账号
                closeAccount();
                break;
            case R.id.check_update://检查更新
                // Requests version info with argument 1. Because the comparison is strictly
                // greater, equal version codes count as up to date and only show the toast.
                RetrofitManager.build().getVersionUpdating(1)
                        .compose(RxSchedulers.compose())
                        .as(RxSchedulers.bindLifecycle(this))
                        .subscribe(new BaseObserver<VersionBean>() {
                            @Override
                            public void onHandleSuccess(BaseData<VersionBean> t) throws Exception {
                                // 服务器版本号大于本机版本号时提示新版本
                                if (t.getData().getVersionCode() > PublicFucUtils.getAppVersionCode(SettingActivity.this)) {
                                    new AlertDialog.Builder(SettingActivity.this).setTitle("发现新版本 " + t.getData().getVersionName())
                                            .setMessage(t.getData().getContent()).setPositiveButton("确定", null).create().show();
                                } else {
                                    ShowToastUtils.showShortToast("当前已是最新版本");
                                }
                            }
                        });
                break;
            case R.id.tv_clear_cache://清除缓存
                DataCleanManager.clearAllCache(this);
                // The label is set to "0K" directly instead of measuring the cache again after
                // clearing.
                tvClearCache.setText("0K");
                break;
            case R.id.changePwd://修改密码
                startActivity(new Intent(this, ChangePwdActivity.class));
                break;
            case R.id.changePayPwd://修改交易密码
                break;
            case R.id.logout://退出
                showLogoutDialog();
                break;
            case R.id.ll_about_us://关于我们
                ActivityUtils.startActivity(AboutUsActivity.class);
                break;

        }
    }

    /**
     * 注销
     */
    private void closeAccount() {
        // Deletion needs confirmation first. Only when the response's isSuccess is true are the
        // token and user cleared, this screen finished and login opened. Otherwise a failure toast
        // is shown and nothing local changes.
        new AlertDialog.Builder(SettingActivity.this)
                .setMessage("确定要注销账号吗？\n(注销后将无法找回并删除个人所有数据)")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //注销账号
                        RetrofitManager.build()
                                .deleteUser()
                                .compose(RxSchedulers.compose())
                                .as(RxSchedulers.bindLifecycle(SettingActivity.this))
                                .subscribe(new BaseObserver() {
                                    @Override
                                    public void onHandleSuccess(BaseData t) throws Exception {
                                        if (t.isSuccess()) {
                                            App.getInstance().clearToken();
                                            App.getInstance().clearUser();
                                            ShowToastUtils.showShortToast("注销成功");
                                            //跳到登录页面
                                            finish();
                                            ActivityUtils.startActivity(LoginActivity.class);
                                        } else {
                                            ShowToastUtils.showShortToast("注销失败");
                                        }

                                    }
                                });
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    // The cancel handler is empty. The dialog closes on its own when a button is
                    // pressed.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setTitle("").create().show();
    }

    /**
     * Logout is local only and makes no server call. It clears the token and user, finishes this
     * screen and opens login.
     */
    private void showLogoutDialog() {
        new AlertDialog.Builder(SettingActivity.this)
                .setMessage("确定要退出吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //退出登录
                        App.getInstance().clearToken();
                        App.getInstance().clearUser();
                        ShowToastUtils.showShortToast("退出成功");
                        //跳到登录页面
                        finish();
                        ActivityUtils.startActivity(LoginActivity.class);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setTitle("").create().show();
    }

}
