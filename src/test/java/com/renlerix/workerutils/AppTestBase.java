package com.renlerix.workerutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.renlerix.workerutils.app.App;
import com.renlerix.workerutils.bean.UserDetailBean;
import com.renlerix.workerutils.net.ApiService;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.ui.mine.activity.SearchLocationActivity;
import com.renlerix.workerutils.utils.ButtonUtil;
import com.renlerix.workerutils.utils.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Starts the backend stand-in once per JVM, outside Robolectric's class loader; gives each test a fresh
 * session and closes the screens it started. Shared steps: accounts made and logged in as RegisterActivity and
 * LoginActivity do, screens, toasts, dialogs and list rows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The password of the seeded accounts, also given to new ones. */
    static final String PASSWORD = "123456";
    private static int mobiles = (int) (System.nanoTime() % 100000);
    /** Screens a test started; closed after it so they keep no listeners (EventBus, top activity) alive. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Starts the stand-in (once) on the port of the app's base_url setting; no session, clicks armed. */
    @Before
    public void startBackend() throws Exception {
        Uri base = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url));
        backend("Server", "start", new Class[]{int.class}, base.getPort());
        noSession();
        failing(null);
        EventBus.getDefault().removeAllStickyEvents();
        // static click guards: ButterKnife re-arms by a posted runnable a test ending right after a click loses,
        // ButtonUtil and CommonUtils count real time across tests
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(ButtonUtil.class, "lastClickTime", 0L);
        setStatic(CommonUtils.class, "lastClickTime", 0L);
    }

    @After
    public void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            try {
                screens.get(i).close();
            } catch (RuntimeException alreadyGone) {
                // finished by the app itself
            }
        }
        idle();
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** From now on the app's calls of this ApiService method fail as a lost connection does (null: none fails). */
    static void failing(String method) throws Exception {
        setStatic(RetrofitManager.class, "apiService", null);
        if (method == null) return;
        ApiService real = RetrofitManager.build();
        setStatic(RetrofitManager.class, "apiService", Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[]{ApiService.class},
                (proxy, m, args) -> m.getName().equals(method) ? Observable.error(new IOException("connection lost")) : m.invoke(real, args)));
    }

    /** A private field's value (some screens keep state only there). */
    static Object field(Object target, String name) {
        try {
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** SPUtils caches its files statically across tests: no token, user, saved settings or addresses. */
    static void noSession() {
        for (String file : new String[]{"token", "user", "history_address"}) SPUtils.getInstance(file).clear();
        SPUtils.getInstance().clear();
        App.getInstance().clearToken();
        App.getInstance().clearUser();
    }

    /** Calls a public static method of the stand-in (package backend) as loaded by the system class loader. */
    static Object backend(String type, String method, Class<?>[] types, Object... args) {
        try {
            return ClassLoader.getSystemClassLoader().loadClass("backend." + type).getMethod(method, types).invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The SMS code the stand-in last wrote to its log for this mobile (null before one was sent). */
    static String smsCode(String mobile) {
        return (String) backend("Server", "lastCode", new Class[]{String.class}, mobile);
    }

    /** A mobile number no other test uses. */
    static String newMobile() {
        return String.format("139%08d", (mobiles++ * 7919 + 13) % 100000000);
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            sleep(10);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        ShadowLooper.shadowMainLooper().idle();
    }

    /** Runs the main looper a while, for answers that change nothing on the screen. */
    static void drain() {
        for (int i = 0; i < 30; i++) {
            idle();
            sleep(10);
        }
    }

    // ---- calls as the app makes them ----

    static ApiService api() {
        return RetrofitManager.build();
    }

    static <T> T ok(Observable<BaseData<T>> call) {
        return ok(call.blockingFirst());
    }

    static <T> T ok(BaseData<T> answer) {
        assertTrue(answer.getError(), answer.isSuccess());
        return answer.getData();
    }

    /** A map of keys and values, in order. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A JSON body as the app sends it (a bean or map through Gson, or JSON text as is). */
    static RequestBody json(Object bean) {
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), bean instanceof String ? (String) bean : new Gson().toJson(bean));
    }

    /** A new account made through getVerifyCode and register, as RegisterActivity sends them; not logged in. */
    static String registered() {
        return registered(null);
    }

    /** The same with an invite code (the inviter's mobile) when not null. */
    static String registered(String inviteCode) {
        String mobile = newMobile();
        assertTrue(api().getVerifyCode(mobile, "1234").blockingFirst().isSuccess());
        Map<String, Object> form = map("mobile", mobile, "password", PASSWORD, "verify", smsCode(mobile), "clientType", 4);
        if (inviteCode != null) form.put("inviteCode", inviteCode);
        ok(api().register(form));
        return mobile;
    }

    /** The login call as LoginActivity makes it (the session stays as it was). */
    static BaseData<UserDetailBean> loginCall(String mobile, String password) {
        return api().login(map("clientType", 4, "mobile", mobile, "password", password)).blockingFirst();
    }

    /** Logs in as LoginActivity does on success: the user and token kept in App. */
    static UserDetailBean login(String mobile) {
        UserDetailBean user = ok(loginCall(mobile, PASSWORD));
        App.getInstance().updateUser(user);
        App.getInstance().updateToken(user.getTokenId());
        return user;
    }

    /** A new user (no craftsman), logged in. */
    static UserDetailBean newUser() {
        return login(registered());
    }

    // ---- screens ----

    /** Starts a screen as the system does; it is closed after the test so nothing of it answers later. */
    <T extends Activity> ActivityController<T> screen(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        screens.add(c);
        return c;
    }

    <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return screen(screen, intent).get();
    }

    <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, (Intent) null);
    }

    /** A screen opened for an order's or a craftsman's id (extra "id"). */
    <T extends Activity> T launch(Class<T> screen, int id) {
        return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id));
    }

    /** Launches the next started screen of this class. */
    <T extends Activity> T launchStarted(Class<T> screen) {
        return launch(screen, started(screen));
    }

    /** MainActivity's Mine tab, chosen as the user taps it. */
    static View mineTab(MainActivity main) {
        click(main, R.id.tab_mine);
        return main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
    }

    /** The next started screen of this class, skipping others (e.g. the sign-in popup); fails after ten seconds. */
    static Intent started(Class<?> screen) {
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The screens started since the last look, by class. */
    static List<Class<?>> startedClasses() {
        List<Class<?>> list = new ArrayList<>();
        try {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null) list.add(Class.forName(i.getComponent().getClassName()));
            }
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return list;
    }

    /** Forgets the screens started so far. */
    static void forgetStarted() {
        startedClasses();
    }

    // ---- what the screens show ----

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until a toast with this text was shown (later toasts may have followed it). */
    static void awaitToast(String text) {
        try {
            await(() -> ShadowToast.showedToast(text));
        } catch (AssertionError e) {
            assertEquals(text, toast());
        }
    }

    static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void assertShown(Activity a, int id, String text) {
        assertEquals(text, text(a, id));
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** A small JPEG file as the gallery hands one over. */
    static String photo() {
        try {
            File f = File.createTempFile("photo", ".jpg");
            Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
            return f.getPath();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the gallery's pick to the screen and waits until its upload dialog (if any) closes. */
    static void pick(Activity a, int requestCode, String... paths) {
        shadowOf(a).callOnActivityResult(requestCode, Activity.RESULT_OK, PictureSelector.putIntentResult(paths));
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> loading == null || !loading.isShowing());
    }

    /** Picks an address in SearchLocationActivity as the user types it there, and hands it back to the screen that asked. */
    void pickAddress(Activity screen, int field, String typed) {
        click(screen, field);
        Intent ask = started(SearchLocationActivity.class);
        SearchLocationActivity search = launch(SearchLocationActivity.class, ask);
        type(search, R.id.etSearch, typed);
        click(search, R.id.tvSearch);
        row(search.findViewById(R.id.locationRv), 0).performClick();
        idle();
        assertEquals(1, shadowOf(search).getResultCode());
        shadowOf(screen).receiveResult(ask, 1, shadowOf(search).getResultIntent());
    }

    // ---- dialogs ----

    static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Confirms the latest androidx AlertDialog with its positive button. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The same, checking its message first. */
    static void confirm(String message) {
        assertEquals(message, dialogMessage());
        confirm();
    }

    /** Chooses an item of the latest androidx AlertDialog's list. */
    static void chooseItem(int item) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
        idle();
    }

    /** Sets the date in the latest date picker and confirms it. */
    static void pickDate(int year, int month, int day) {
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        date.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Picks items one after the other in the pickers' lists (platform AlertDialogs: options, address, share). */
    static void pickItems(int... items) {
        for (int item : items) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
            idle();
        }
    }

    // ---- lists ----

    /** Lays a list out as a 1080 px wide screen of the given height shows it, so its rows exist. */
    static RecyclerView laidOut(RecyclerView rv, int height) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, height);
        return rv;
    }

    /** The view of a list row, scrolled to (laid out on a screen's height when the list has not shown it yet). */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        idle();
        if (rv.findViewHolderForAdapterPosition(position) == null) laidOut(rv, 1920);
        return holder(rv, position).itemView;
    }

    private static RecyclerView.ViewHolder holder(RecyclerView rv, int row) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(row);
        assertNotNull("row " + row, h);
        return h;
    }

    static String rowText(RecyclerView rv, int row, int id) {
        return text(holder(rv, row).itemView, id);
    }

    static void clickChild(RecyclerView rv, int row, int id) {
        click(holder(rv, row).itemView, id);
    }

    /** The rows of a list's data. */
    static int rows(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }
}
