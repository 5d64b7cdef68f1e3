/*
 * Shows one of three tab pages at a time, each a fragment created only when its tab is first
 * chosen and added under the tag "tab" plus its index. After that, a page is only shown or hidden,
 * so each fragment keeps its state. Taps on the RadioGroup and calls to setCurrent both go through
 * showFragment, which uses current to skip a request for the tab already on screen. On start the
 * activity stores the work-type list in App and, when a token exists, asks the server whether to
 * open SignActivity. A sticky MessageEvent runs that same check again.
 */
package com.renlerix.workerutils;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.renlerix.workerutils.app.App;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.bean.WorkType;
import com.renlerix.workerutils.event.MessageEvent;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.ui.home.HomeFragment;
import com.renlerix.workerutils.ui.mine.MineFragment;
import com.renlerix.workerutils.ui.mine.activity.SignActivity;
import com.renlerix.workerutils.ui.worker.WorkerFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 主页：首页、找师傅、我的三个标签。标签页第一次选中时添加，之后只显示/隐藏。
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.tabs)
    RadioGroup tabs;

    /**
     * tabIds and fragments are parallel arrays: the radio button tabIds[i] selects the page held
     * in fragments[i]. newFragment must build the pages in the same order.
     */
    private final int[] tabIds = {R.id.tab_home, R.id.tab_worker, R.id.tab_mine};
    private final Fragment[] fragments = new Fragment[3];
    /**
     * -1 means no page has been shown yet, so the first showFragment call never returns early.
     */
    private int current = -1;

    @Override
    public int intiLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked radio id back to its index; an id that is not in tabIds shows
                // nothing.
                for (int i = 0; i < tabIds.length; i++) {
                    if (tabIds[i] == checkedId) {
                        showFragment(i);
                    }
                }
            }
        });
        // If tabs.check changes the selection, the listener has already shown tab 0 and set
        // current, so the direct showFragment call then returns at its first check. It only does
        // the work when the listener did not fire.
        setCurrent(0);
    }

    @Override
    public void initData() {
        //工种列表，发布需求和工匠入驻的选择器要用
        RetrofitManager.build().getWorkType()
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<List<WorkType>>() {
                    @Override
                    public void onHandleSuccess(BaseData<List<WorkType>> t) throws Exception {
                        App.getInstance().setList(t.getData());
                    }
                });
        checkRedPacket();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //initData 已经检查过签到红包，丢掉之前留下的登录事件
        EventBus.getDefault().removeStickyEvent(MessageEvent.class);
        // This runs after super.onCreate, where BaseActivity has already run initData. The sticky
        // removal comes just before it, so registering does not deliver an old MessageEvent to
        // onLogin and repeat the request.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //登录成功后 LoginActivity 发出
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLogin(MessageEvent event) {
        // Removing the delivered event keeps a later registration, such as a recreated
        // MainActivity, from receiving it again, so the check runs once per login.
        EventBus.getDefault().removeStickyEvent(event);
        checkRedPacket();
    }

    //已登录时问是否弹出签到红包
    private void checkRedPacket() {
        // With no token nothing is requested; onLogin calls this again once a login event arrives.
        if (StringUtils.isEmpty(App.getInstance().getTOKEN())) {
            return;
        }
        RetrofitManager.build().isEjectRedpacket()
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onHandleSuccess(BaseData<Boolean> t) throws Exception {
                        // The Boolean is unboxed only after the null check, so a null answer
                        // counts as false and opens nothing.
                        if (t.getData() != null && t.getData()) {
                            ActivityUtils.startActivity(SignActivity.class);
                        }
                    }
                });
    }

    /**
     * 选中第 index 个标签（0 首页，1 找师傅，2 我的）并显示它的页面。
     */
    public void setCurrent(int index) {
        // If this changes the selection, the RadioGroup listener calls showFragment first, and the
        // next line then returns because current already equals index.
        tabs.check(tabIds[index]);
        showFragment(index);
    }

    private void showFragment(int index) {
        // Example: tapping tab 2 for the first time finds nothing at fragments[2] or under tag
        // "tab2". It adds a new MineFragment tagged "tab2", hides the other pages that exist, and
        // sets current to 2.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragments[index] == null) {
            //页面重建后先找回已添加的
            fragments[index] = getSupportFragmentManager().findFragmentByTag("tab" + index);
        }
        if (fragments[index] == null) {
            fragments[index] = newFragment(index);
            transaction.add(R.id.content, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        // Each other tab found in the array or by its tag is hidden in the same transaction, so
        // only the chosen page stays visible. Tabs never opened are still null and are skipped.
        for (int i = 0; i < fragments.length; i++) {
            if (i != index) {
                if (fragments[i] == null) {
                    fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
                }
                if (fragments[i] != null) {
                    transaction.hide(fragments[i]);
                }
            }
        }
        // commit runs later on the main thread. current is updated now, so a second call for the
        // same index before that is ignored.
        transaction.commit();
        current = index;
    }

    /**
     * Index 0, or any value other than 1 or 2, gives HomeFragment.
     */
    private Fragment newFragment(int index) {
        switch (index) {
            case 1:
                return new WorkerFragment();
            case 2:
                return new MineFragment();
            default:
                return new HomeFragment();
        }
    }
}
