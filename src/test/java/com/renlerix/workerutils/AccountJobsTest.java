/*
 * Robolectric tests that drive the account screens through their views: typing into fields,
 * clicking, and confirming dialogs. They then check toasts, App's stored token and user, which
 * activities were started or are finishing, and direct loginCall results. Helpers such as launch,
 * type, click, await, registered and loginCall are inherited from AppTestBase. Tests that need a
 * session first create one with registered plus login, or with newUser.
 */
package com.renlerix.workerutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renlerix.workerutils.app.App;
import com.renlerix.workerutils.ui.mine.activity.AboutUsActivity;
import com.renlerix.workerutils.ui.mine.activity.ChangePwdActivity;
import com.renlerix.workerutils.ui.mine.activity.LoginActivity;
import com.renlerix.workerutils.ui.mine.activity.MyInfoActivity;
import com.renlerix.workerutils.ui.mine.activity.RegisterActivity;
import com.renlerix.workerutils.ui.mine.activity.SettingActivity;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Register, log in, session expiry, password, settings. */
public class AccountJobsTest extends AppTestBase {

    /** Asks for an SMS code for the mobile (passing the DialogUtils.showYanZheng check) and types it into the field. */
    static void typeSmsCode(Activity a, String mobile, int field) {
        // Clicking tv_time opens the DialogUtils.showYanZheng dialog. Its message is the random
        // four-digit code, so typing dialogMessage() into the dialog's android.R.id.edit input
        // passes the check before confirm().
        type(a, R.id.et_phone, mobile);
        click(a, R.id.tv_time);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.edit)).setText(dialogMessage());
        confirm();
        // The countdown label ending in s后重发 shows that the code request was started.
        assertTrue(text(a, R.id.tv_time).endsWith("s后重发"));
        // Polls until a code exists for this mobile, then types it into the given field: et_pwd on
        // the login screen, et_verify on the register screen.
        await(() -> smsCode(mobile) != null);
        type(a, field, smsCode(mobile));
    }

    @Test
    public void logInByPasswordThenBySmsCode() throws Exception {
        String mobile = registered();
        LoginActivity login = launch(LoginActivity.class);
        // iv_select ticks the agreement. Without it, login only toasts the agreement prompt, as
        // logInRules shows.
        click(login, R.id.iv_select);
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_pwd, PASSWORD);
        click(login, R.id.btn_login);
        // Login finishes asynchronously, so the test waits for a non-empty token before checking
        // the user and the started MainActivity.
        await(() -> !App.getInstance().getTOKEN().isEmpty());
        assertEquals(mobile, App.getInstance().getMyUser().getMobile());
        assertTrue(startedClasses().contains(MainActivity.class));
        assertTrue(login.isFinishing());

        noSession();
        login = launch(LoginActivity.class);
        click(login, R.id.iv_select);
        // Checking login_for_verify switches to code login. The countdown button appears, the
        // checkbox text offers a way back to password login, and the code goes into et_pwd.
        click(login, R.id.login_for_verify);
        assertTrue(((CheckBox) login.findViewById(R.id.login_for_verify)).isChecked());
        assertTrue(shown(login, R.id.tv_time));
        assertEquals("使用密码登录", text(login, R.id.login_for_verify));
        typeSmsCode(login, mobile, R.id.et_pwd);
        click(login, R.id.btn_login);
        await(() -> !App.getInstance().getTOKEN().isEmpty());
        assertEquals(mobile, App.getInstance().getMyUser().getMobile());
        assertTrue(startedClasses().contains(MainActivity.class));
    }

    @Test
    public void registerFromLoginBackToMain() throws Exception {
        // MainActivity is launched first so the test can show that registering finishes
        // RegisterActivity and LoginActivity but leaves MainActivity running.
        MainActivity main = launch(MainActivity.class);
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity reg = launchStarted(RegisterActivity.class);
        String mobile = newMobile();
        typeSmsCode(reg, mobile, R.id.et_verify);
        type(reg, R.id.et_pwd, PASSWORD);
        type(reg, R.id.et_refererNo, "13800000001");
        click(reg, R.id.iv_select);
        click(reg, R.id.btn_res);
        await(reg::isFinishing);
        assertTrue(login.isFinishing());
        assertFalse(main.isFinishing());
        // A direct login with the new mobile and password succeeds, which shows the account now
        // exists.
        assertTrue(loginCall(mobile, PASSWORD).isSuccess());
    }

    @Test
    public void registerRules() throws Exception {
        RegisterActivity reg = launch(RegisterActivity.class);
        click(reg, R.id.btn_res);
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", toast());
        click(reg, R.id.iv_select);
        click(reg, R.id.btn_res);
        assertEquals("手机号不能为空!", toast());
        click(reg, R.id.tv_time);
        assertEquals("手机号不能为空!", toast());
        // A seven-digit number is rejected for its length before any verification dialog opens.
        type(reg, R.id.et_phone, "1390000");
        click(reg, R.id.tv_time);
        assertEquals("手机号长度不正确!", toast());
        String mobile = newMobile();
        type(reg, R.id.et_phone, mobile);
        click(reg, R.id.btn_res);
        assertEquals("验证码不能为空!", toast());
        // An arbitrary code passes the local checks but is refused with 验证码错误, and the screen
        // stays open.
        type(reg, R.id.et_verify, "123456");
        click(reg, R.id.btn_res);
        assertEquals("密码不能为空!", toast());
        type(reg, R.id.et_pwd, PASSWORD);
        click(reg, R.id.btn_res);
        awaitToast("验证码错误");
        assertFalse(reg.isFinishing());
        typeSmsCode(reg, mobile, R.id.et_verify);
        // Even with a real code, the referrer 13000000000 makes registration fail with 邀请码不存在, and
        // logging in with that account fails afterwards.
        type(reg, R.id.et_refererNo, "13000000000");
        click(reg, R.id.btn_res);
        awaitToast("邀请码不存在");
        assertFalse(loginCall(mobile, PASSWORD).isSuccess());
    }

    @Test
    public void logInRules() throws Exception {
        String mobile = registered();
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.btn_login);
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", toast());
        click(login, R.id.iv_select);
        click(login, R.id.btn_login);
        assertEquals("请输入账号！", toast());
        type(login, R.id.et_phone, mobile);
        click(login, R.id.btn_login);
        assertEquals("请输入密码或验证码！", toast());
        // A wrong password leaves the token empty and keeps the login screen open.
        type(login, R.id.et_pwd, "wrong1");
        click(login, R.id.btn_login);
        awaitToast("密码错误");
        assertTrue(App.getInstance().getTOKEN().isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void unknownTokenExpiresTheSessionNoTokenAsksToLogIn() throws Exception {
        // An unknown token makes MyInfoActivity toast the expiry message, start LoginActivity and
        // reset the token to an empty string.
        App.getInstance().updateToken("made-up-token");
        launch(MyInfoActivity.class);
        awaitToast("登陆已过期，请重新登录");
        assertTrue(startedClasses().contains(LoginActivity.class));
        assertEquals("", App.getInstance().getTOKEN());

        // The earlier toast is cleared so awaitToast can only match the new 请先登录 message. With no
        // token, LoginActivity is not started.
        ShadowToast.reset();
        launch(MyInfoActivity.class);
        awaitToast("请先登录");
        assertFalse(startedClasses().contains(LoginActivity.class));
    }

    @Test
    public void changePasswordFromSettings() throws Exception {
        String mobile = registered();
        login(mobile);
        click(launch(SettingActivity.class), R.id.changePwd);
        ChangePwdActivity change = launchStarted(ChangePwdActivity.class);
        click(change, R.id.btnSubmit);
        awaitToast("密码不能为空");
        type(change, R.id.password1, "newpass1");
        type(change, R.id.password2, "newpass2");
        click(change, R.id.btnSubmit);
        assertEquals("两次密码不一致！", toast());
        type(change, R.id.password2, "newpass1");
        click(change, R.id.btnSubmit);
        // A successful change ends the session: the token is cleared, the user is null, the old
        // password is refused, and only the new one logs in.
        awaitToast("修改成功，请重新登录");
        assertTrue(change.isFinishing());
        assertEquals("", App.getInstance().getTOKEN());
        assertNull(App.getInstance().getMyUser());
        assertEquals("密码错误", loginCall(mobile, PASSWORD).getError());
        assertTrue(loginCall(mobile, "newpass1").isSuccess());
    }

    @Test
    public void settingsPushCacheUpdateAndAbout() throws Exception {
        String mobile = registered();
        login(mobile);
        // A 3 × 1024-byte file in the cache directory makes the label read 3.0KB (3072 / 1024).
        // Clearing the cache turns it into 0K and deletes the file.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache");
        Files.write(cached.toPath(), new byte[3 * 1024]);
        SettingActivity setting = launch(SettingActivity.class);
        SwitchCompat push = setting.findViewById(R.id.switchPush);
        assertTrue(push.isChecked());
        // Push starts checked. One click makes isPush become 1, both in App's user and in a fresh
        // login's data.
        push.performClick();
        await(() -> App.getInstance().getMyUser().getIsPush() == 1);
        assertEquals(1, loginCall(mobile, PASSWORD).getData().getIsPush());

        assertEquals("3.0KB", text(setting, R.id.tv_clear_cache));
        click(setting, R.id.tv_clear_cache);
        assertEquals("0K", text(setting, R.id.tv_clear_cache));
        assertFalse(cached.exists());

        // check_update reports that the app is current, and the about page shows version v1.0.
        click(setting, R.id.check_update);
        awaitToast("当前已是最新版本");

        click(setting, R.id.ll_about_us);
        AboutUsActivity about = launchStarted(AboutUsActivity.class);
        assertEquals("版本号：v1.0", text(about, R.id.version));
    }

    @Test
    public void logOutClearsTheSession() throws Exception {
        newUser();
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.logout);
        // confirm() answers the logout dialog. Only after that are the token and user cleared and
        // LoginActivity started.
        confirm();
        assertEquals("退出成功", toast());
        assertEquals("", App.getInstance().getTOKEN());
        assertNull(App.getInstance().getMyUser());
        assertTrue(setting.isFinishing());
        assertTrue(startedClasses().contains(LoginActivity.class));
    }

    @Test
    public void closeAccountRemovesItAtTheStandIn() throws Exception {
        String mobile = registered();
        // The token is saved so it can be tried again after the account is closed.
        String token = login(mobile).getTokenId();
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.closeAccount);
        confirm();
        awaitToast("注销成功");
        assertEquals("", App.getInstance().getTOKEN());
        assertNull(App.getInstance().getMyUser());
        assertTrue(setting.isFinishing());
        assertTrue(startedClasses().contains(LoginActivity.class));

        // Logging in again with the closed account's mobile and password gives 账号不存在.
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.iv_select);
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_pwd, PASSWORD);
        click(login, R.id.btn_login);
        awaitToast("账号不存在");
        // Putting the old token back shows it no longer works: MyInfoActivity reports the session
        // as expired.
        App.getInstance().updateToken(token);
        launch(MyInfoActivity.class);
        awaitToast("登陆已过期，请重新登录");
    }
}
