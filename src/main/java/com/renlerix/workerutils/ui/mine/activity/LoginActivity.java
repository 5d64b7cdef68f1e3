/*
 * Signs the user in by phone number with either a password or an SMS verification code. A checkbox
 * chooses between them and also swaps the second field's hint, its input type and the visibility
 * of the get-code view. The login request is sent only once the agreement image is in its selected
 * state. A successful response stores the user and token in App, posts a sticky MessageEvent,
 * clears activities above MainActivity and starts MainActivity again. Requesting a code first
 * checks the phone length, then shows a dialog and sends the confirmed string along with the
 * mobile number, while a TimeCount runs on the get-code view.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.renlerix.workerutils.MainActivity;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.app.App;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.bean.UserDetailBean;
import com.renlerix.workerutils.event.MessageEvent;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.utils.DialogUtils;
import com.renlerix.workerutils.utils.ShowToastUtils;
import com.renlerix.workerutils.utils.TimeCount;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.include)
    Toolbar myToolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.forget_pass)
    TextView forgetPass;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.login_for_verify)
    CheckBox loginForVerify;

    @Override
    public void initView() {
        setToolbar(myToolbar, "登录", true);
        loginForVerify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tvTime.setVisibility(View.VISIBLE);
                    loginForVerify.setText("使用密码登录");
                    etPwd.setHint("请输入你的验证码");
                    // Plain text, so a typed verification code stays readable.
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    tvTime.setVisibility(View.GONE);
                    loginForVerify.setText("使用验证码登录");
                    etPwd.setHint("请输入你的密码");
                    // The password variation masks the input again when the user switches back to
                    // password login.
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                }
            }
        });
    }


    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_login;
    }


    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_time, R.id.tv_info, R.id.tv_ysty, R.id.iv_select, R.id.forget_pass, R.id.login_for_verify})
    public void onViewClicked(View view) {
        Intent intent;
        // forget_pass and login_for_verify are registered for clicks but have no case, so this
        // switch does nothing for them; the checkbox's mode switch runs in its own change
        // listener.
        switch (view.getId()) {
            case R.id.btn_login:
                // The agreement gate is the selected state of the image view, which only the
                // iv_select case below toggles.
                if (!mIvSelect.isSelected()) {
                    Toast.makeText(this, "请先阅读并同意《用户协议》和《隐私政策》", Toast.LENGTH_SHORT).show();
                } else {
                    login();
                }
                break;
            case R.id.tv_register:
                ActivityUtils.startActivity(RegisterActivity.class);
                break;
            case R.id.tv_time:
                if (checkPhoneIsCorrect(etPhone)) {
                    // Only the string the user confirms in the dialog moves the flow on; it goes
                    // to getVerify as the second request argument.
                    DialogUtils.showYanZheng(LoginActivity.this, new DialogUtils.DialogEwmInterface() {
                        @Override
                        public void btnConfirm(String str) {
                            Log.w("str", "str:" + str);
                            getVerify(str);
                        }
                    });
                }
                break;
            case R.id.tv_info:
                intent = new Intent(LoginActivity.this, HelpDetailActivity.class);
                intent.putExtra("url", "https://www.workerapp.example/zhuangxiu/html/agreement-details.html?id=23");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.tv_ysty:
                intent = new Intent(LoginActivity.this, HelpDetailActivity.class);
                intent.putExtra("url", "https://www.workerapp.example/zhuangxiu/html/agreement-details.html?id=25");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            case R.id.iv_select:
                mIvSelect.setSelected(!mIvSelect.isSelected());
                break;

        }
    }

    /**
     * 验证手机号是否正确
     * <p>
     * -------------------------------------------
     *
     * @return true为正确
     */
    private boolean checkPhoneIsCorrect(EditText mEt) {
        // Only emptiness and an exact length of 11 characters are checked. The characters
        // themselves are not inspected, so a 10-digit entry fails with the length toast, but any
        // 11 characters pass.
        if (!ObjectUtils.isEmpty(mEt.getText()) && mEt.getText().length() > 0) {
            if (mEt.getText().toString().length() != 11) {
                Toast.makeText(this, "手机号长度不正确!", Toast.LENGTH_SHORT).show();
                return false;
            }
            return true;
        } else {
            Toast.makeText(this, "手机号不能为空!", Toast.LENGTH_SHORT).show();
            return false;
        }
    }


    private void login() {
        String account = etPhone.getText().toString();
        String pass = etPwd.getText().toString();
        // The account is checked before the password, so when both fields are empty only the
        // account toast appears.
        if (account.isEmpty()) {
            ShowToastUtils.showShortToast("请输入账号！");
            return;
        } else if (pass.isEmpty()) {
            ShowToastUtils.showShortToast("请输入密码或验证码！");
            return;
        }
        // Both the success and error handlers call hideLoading, so the indicator is cleared
        // whichever way the request ends.
        showLoading();
        Map<String, Object> param = new HashMap<>();
        param.put("clientType", 4);
        param.put("mobile", account);
        // The checkbox decides the key: checked sends the second field as "verify", unchecked
        // sends it as "password". Exactly one of the two is present in the request.
        if (loginForVerify.isChecked()) {           //如果是验证码登录
            param.put("verify", pass);
        } else {                                      //如果是密码登录
            param.put("password", pass);
        }

        RetrofitManager.build().
                login(param)
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<UserDetailBean>() {
                    @Override
                    public void onHandleSuccess(BaseData<UserDetailBean> data) throws Exception {
                        hideLoading();
                        App.getInstance().updateUser(data.getData());
                        // The token comes from the same response object as the user, so the two
                        // are always stored as a pair.
                        App.getInstance().updateToken(data.getData().getTokenId());
                        App.onCreateApp(LoginActivity.this);
                        // Posted as sticky, so a subscriber that registers later, such as a newly
                        // started MainActivity, still receives the latest event.
                        EventBus.getDefault().postSticky(new MessageEvent());
                        // With false, activities above MainActivity are finished and MainActivity
                        // itself is kept. Whether the start call below reuses that instance or
                        // creates another depends on MainActivity's launch mode.
                        ActivityUtils.finishToActivity(MainActivity.class, false);
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        finish();
                    }

                    @Override
                    public void onHandleError(String msg) {
                        super.onHandleError(msg);
                        hideLoading();
                    }
                });
    }

    private void getVerify(String str) {
        //请求验证码
        String mobile = etPhone.getText().toString();
        // Only emptiness is checked here because the caller has already checked the 11-character
        // length.
        if (TextUtils.isEmpty(mobile)) {
            ShowToastUtils.showShortToast("手机号不能为空！");
        } else {
            // The timer is started before the request is sent, so the countdown runs whether or
            // not the code request succeeds.
            TimeCount timeCount = new TimeCount(this, tvTime, 60000, 1000);
            timeCount.start();
            RetrofitManager
                    .build()
                    .getVerifyCode(mobile, str)
                    .compose(RxSchedulers.compose())
                    .as(RxSchedulers.bindLifecycle(this))
                    .subscribe(new BaseObserver<Object>() {
                        @Override
                        public void onHandleSuccess(BaseData<Object> data) throws Exception {
                        }
                    });
        }
    }
}
