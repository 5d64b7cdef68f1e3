/*
 * Changes the logged-in user's password after the user types the new one twice. On a match it
 * calls changePassword with the new value. On success it clears the stored token and user and
 * closes the screen, so the user has to log in again.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlerix.workerutils.R;
import com.renlerix.workerutils.app.App;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.utils.ShowToastUtils;

public class ChangePwdActivity extends BaseActivity {
    @BindView(R.id.include)
    Toolbar myToolbar;
    @BindView(R.id.password1)
    EditText password1;
    @BindView(R.id.password2)
    EditText password2;


    @Override
    public int intiLayout() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initView() {
        setToolbar(myToolbar, "修改密码", true);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
        // The request is sent only when both entries match exactly and are not empty, and the
        // text of password1 is what gets sent.
        if (password1.getText().toString().isEmpty()) {
            ShowToastUtils.showShortToast("密码不能为空");
            return;
        }
        if (password1.getText().toString().equals(password2.getText().toString())) {
            RetrofitManager.build().changePassword(password1.getText().toString())
                    .compose(RxSchedulers.compose())
                    .as(RxSchedulers.bindLifecycle(ChangePwdActivity.this))
                    .subscribe(new BaseObserver<Object>() {
                        @Override
                        public void onHandleSuccess(BaseData<Object> response) throws Exception {
                            ShowToastUtils.showShortToast("修改成功，请重新登录");
                            // Both the token and the user are cleared, so that the next screen
                            // sees no session.
                            App.getInstance().clearToken();
                            App.getInstance().clearUser();
                            finish();
                        }
                    });
        } else {
            // When the two entries differ, no request is sent and both fields keep their text for
            // correction.
            ShowToastUtils.showShortToast("两次密码不一致！");
        }
    }
}
