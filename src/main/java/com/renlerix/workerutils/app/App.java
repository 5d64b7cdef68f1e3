/*
 * Application subclass that, on startup, keeps a static context and a static instance, then reads
 * the saved user, token and push registration id back from SPUtils preference stores. The update
 * and clear methods change both the in-memory field and the matching store, so the next launch
 * restores the same values. Third-party SDKs (JPush, MobSDK, iFlytek speech, Bugly) start in the
 * public static onCreateApp. onCreate calls it itself only when SplashScreenActivity reports this
 * is not the first entry and a saved token is non-empty. Location and the work type list live in
 * memory only.
 */
package com.renlerix.workerutils.app;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.iflytek.cloud.SpeechUtility;
import com.renlerix.workerutils.SplashScreenActivity;
import com.renlerix.workerutils.bean.UserDetailBean;
import com.renlerix.workerutils.bean.WorkType;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

public class App extends MultiDexApplication {
    private static Context context;
    private String TOKEN = "";
    private static App INSTANCE;
    private UserDetailBean myUser;
    /**
     * Starting coordinates that getLat and getLon return until a setter replaces them; they are
     * never persisted, so each launch begins from these values.
     */
    double lat = 29.8877248806424;
    double lon = 121.523712565104;

    public UserDetailBean getMyUser() {
        return myUser;
    }

    public void setMyUser(UserDetailBean myUser) {
        this.myUser = myUser;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getLocalCity() {
        return localCity;
    }

    public void setLocalCity(String localCity) {
        this.localCity = localCity;
    }

    private String registrationId = "";
    List<WorkType> list = new ArrayList<>();
    private String districtId;
    private String localCity;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // The first App created becomes the instance; getInstance is needed already on the token
        // check below, so this must come before that check.
        if (INSTANCE == null) {
            INSTANCE = this;
        }
        // Utils.init runs before the init methods below because they read preferences through
        // SPUtils, which relies on it.
        Utils.init(this);
        initUser();
        initToken();
        initPushId();
        // For example, a saved token of "" leaves the SDKs uninitialised here, and so does a first
        // entry even with a token.
        if (!SplashScreenActivity.isFirstEnterApp() && !StringUtils.isEmpty(getInstance().getTOKEN())) {
            onCreateApp(context);
        }
    }

    public static void onCreateApp(Context context) {
        //初始化极光
        Log.w("App", "App*******************App");
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);
        MobSDK.submitPolicyGrantResult(true);
        StringBuffer param = new StringBuffer();
        param.append("appid=" + "YOUR_IFLYTEK_APP_ID");
        SpeechUtility.createUtility(App.context, param.toString());
        CrashReport.initCrashReport(context.getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }


    private void initPushId() {
        // SPUtils returns an empty string when no id was saved, so registrationId stays "" rather
        // than null.
        registrationId = SPUtils.getInstance("push").getString("registrationId");
    }


    public List<WorkType> getList() {
        return list;
    }

    public void setList(List<WorkType> list) {
        this.list = list;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public static Context getContext() {
        return context;
    }

    public static App getInstance() {
        return INSTANCE;
    }

    public String getTOKEN() {
        return TOKEN;
    }

    private void setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
    }

    private void initUser() {
        String data = SPUtils.getInstance("user").getString("user");
        if (!TextUtils.isEmpty(data)) {
            // Only non-empty JSON is parsed; with nothing saved, myUser stays null.
            myUser = new Gson().fromJson(data, UserDetailBean.class);
        }
    }

    /**
     * 更新用户信息
     */
    public void updateUser(UserDetailBean bean) {
        // The bean is saved as JSON so that initUser can rebuild it on the next launch.
        String userData = new Gson().toJson(bean);
        App.getInstance().setMyUser(bean);
        SPUtils.getInstance("user").put("user", userData);
    }

    public void clearUser() {
        myUser = null;
        // An empty string is stored rather than removing the key; initUser treats it as no user.
        SPUtils.getInstance("user").put("user", "");
    }

    private void initToken() {
        // With no saved token this yields "", which is exactly what the isEmpty check in onCreate
        // tests.
        TOKEN = SPUtils.getInstance("token").getString("token");
    }

    public void updateToken(String token) {
        setTOKEN(token);
        // Saved as well, so the next onCreate sees a non-empty token and can start the SDKs.
        SPUtils.getInstance("token").put("token", token);
    }

    public void clearToken() {
        // Both the field and the store become "", so later launches skip onCreateApp in onCreate.
        TOKEN = "";
        SPUtils.getInstance("token").put("token", "");
    }

    public void updatePushId(String pushId) {
        registrationId = pushId;
        // Stored under the same "push" key that initPushId reads at startup.
        SPUtils.getInstance("push").put("registrationId", pushId);
    }
}
