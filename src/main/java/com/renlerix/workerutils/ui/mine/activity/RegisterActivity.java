/*
 * Registration screen. One click handler routes taps to toggling the agreement checkbox, opening
 * the two agreement pages, going back to login, requesting a verification code or submitting.
 * Before a code is requested, the phone is checked and a dialog is shown; the string that dialog
 * confirms is sent with the phone as rid. Submitting requires the checkbox to be selected, builds
 * a parameter map from the four inputs and, on success, closes this screen and returns to
 * MainActivity.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.utils.DialogUtils;
import com.renlerix.workerutils.utils.ShowToastUtils;
import com.renlerix.workerutils.utils.TimeCount;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {


    /**
     * 注册
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.include)
    Toolbar myToolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.btn_res)
    Button btnRes;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.et_refererNo)
    EditText etRefererNo;

    private int addressId = -1;

    @Override
    public int intiLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        setToolbar(myToolbar, "注册", true);
    }

    @Override
    public void initData() {
    }

    /**
     * Every id listed here must exist in the layout, because ButterKnife looks each one up to
     * attach the handler; the switch then dispatches on the tapped view's id.
     */
    @OnClick({R.id.tv_time, R.id.btn_res, R.id.tv_ysty, R.id.tv_info, R.id.tv_login, R.id.iv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_res:
                // Agreement is held only as the selected state of mIvSelect, which iv_select
                // flips. While it is unselected, submit shows a toast and register never runs.
                if (!mIvSelect.isSelected()) {
                    Toast.makeText(this, "请先阅读并同意《用户协议》和《隐私政策》", Toast.LENGTH_SHORT).show();
                    return;
                }
                register();
                break;
            case R.id.tv_time:
                // Only a non-empty, 11-character phone opens the dialog. The string confirmed in
                // the dialog becomes the rid argument of getVerify.
                if (checkPhoneIsCorrect(etPhone)) {
                    DialogUtils.showYanZheng(this, new DialogUtils.DialogEwmInterface() {
                        @Override
                        public void btnConfirm(String str) {
                            Log.w("str", "str:" + str);
                            getVerify(str);
                        }
                    });
                }
                break;
            case R.id.tv_ysty:
                // Both agreement links open HelpDetailActivity and differ only in the url and
                // title extras.
                Intent intent = new Intent(this, HelpDetailActivity.class);
                intent.putExtra("url", "https://www.app-host.example/zhuangxiu/html/agreement-details.html?id=25");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            case R.id.tv_info:

                Intent intent1 = new Intent(this, HelpDetailActivity.class);
                intent1.putExtra("url", "https://www.app-host.example/zhuangxiu/html/agreement-details.html?id=23");
                intent1.putExtra("title", "用户协议");
                startActivity(intent1);
                break;
            case R.id.tv_login:
                // Finishes the activities stacked above LoginActivity; false keeps LoginActivity
                // itself open.
                ActivityUtils.finishToActivity(LoginActivity.class, false);
                break;
            case R.id.iv_select:
                mIvSelect.setSelected(!mIvSelect.isSelected());
                break;
            default:
                break;
        }
    }

    private boolean checkPhoneIsCorrect(EditText edtPhone) {
        // An empty field fails here. Otherwise only length is checked, not digits: "1380013800"
        // has 10 characters and gets the length toast, while any 11 characters pass.
        if (ObjectUtils.isEmpty(edtPhone.getText()) || edtPhone.getText().length() <= 0) {
            Toast.makeText(this, "手机号不能为空!", Toast.LENGTH_SHORT).show();
            return false;
        } else if (edtPhone.getText().toString().length() != 11) {
            Toast.makeText(this, "手机号长度不正确!", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }


    private void getVerify(String rid) {
        // The countdown on tvTime runs 60000 ms in 1000 ms steps. It is started before the request
        // is sent.
        new TimeCount(this, tvTime, 60000, 1000).start();
        String telNumber = etPhone.getText().toString();
        if (telNumber.isEmpty()) {
            ShowToastUtils.showShortToast("手机号不能为空!");
            return;
        }
        // The success body is empty: the server is only asked to send the code, and nothing on
        // screen changes.
        RetrofitManager.build().getVerifyCode(telNumber, rid).compose(RxSchedulers.compose()).as(RxSchedulers.bindLifecycle(this)).subscribe(new BaseObserver<Object>() {
            @Override
            public void onHandleSuccess(BaseData<Object> t) throws Exception {

            }
        });
    }

    /**
     * Checks phone, code and password in that order and stops with a toast at the first empty one.
     * The invite code is optional.
     */
    private void register() {
        String telNumber = etPhone.getText().toString();
        String verify = etVerify.getText().toString();
        String password = etPwd.getText().toString();
        String promoteCode = etRefererNo.getText().toString();
        if (telNumber.isEmpty()) {
            ShowToastUtils.showShortToast("手机号不能为空!");
            return;
        }
        if (verify.isEmpty()) {
            ShowToastUtils.showShortToast("验证码不能为空!");
            return;
        }
        if (password.isEmpty()) {
            ShowToastUtils.showShortToast("密码不能为空!");
            return;
        }
        // The loading indicator shown here is hidden on both the success path and the error path.
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", telNumber);
        params.put("password", password);
        params.put("verify", verify);
        // clientType is always 4, and the inviteCode key is added only when the field is
        // non-empty.
        params.put("clientType", 4);
        if (!promoteCode.isEmpty()) {
            params.put("inviteCode", promoteCode);
        }
        RetrofitManager.build().register(params).compose(RxSchedulers.compose()).as(RxSchedulers.bindLifecycle(this)).subscribe(new BaseObserver<Object>() {
            @Override
            public void onHandleSuccess(BaseData<Object> t) throws Exception {
                hideLoading();
                finish();
                // After finish(), this closes any activities stacked above MainActivity and keeps
                // MainActivity itself.
                ActivityUtils.finishToActivity(MainActivity.class, false);
            }

            @Override
            public void onHandleError(String msg) {
                // super runs first so BaseObserver handles the message, and then the loading
                // indicator is hidden.
                super.onHandleError(msg);
                hideLoading();
            }
        });
    }

    /**
     * 用户协议
     */
    private void showProtocol() {
    }

}
