/*
 * Loads one worker's detail using the int "id" extra and shows it as a header plus a two-page tab
 * view. initView reads the id; initData fetches the detail and, on success, fills the header and
 * builds the info and evaluation fragments behind the pager, then links the tabs to it. The invite
 * button sends users without a token to login and otherwise opens a bottom sheet for that worker
 * id.
 */
package com.renlerix.workerutils.ui.worker.activity;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.app.App;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.base.BaseFragment;
import com.renlerix.workerutils.bean.WorkerDetailBean;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.ui.mine.activity.LoginActivity;
import com.renlerix.workerutils.ui.worker.InviteOfferBottomFragment;
import com.renlerix.workerutils.ui.worker.WorkerEvaluateFragment;
import com.renlerix.workerutils.ui.worker.WorkerInfoFragment;
import com.renlerix.workerutils.utils.CircleImageView;
import com.renlerix.workerutils.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 师傅详情：头部资料 + "基本资料"/"评价" 两个页签，底部邀请报价
 */
public class WorkerDetailActivity extends BaseActivity {

    @BindView(R.id.include)
    Toolbar myToolbar;
    @BindView(R.id.head_icon)
    CircleImageView headIcon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.typeName)
    TextView typeName;
    @BindView(R.id.rank)
    TextView rank;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.btnInvite)
    Button btnInvite;
    /**
     * Rebuilt on each successful load; its order must match mTitle, since getPageTitle indexes
     * mTitle by the same position.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();
    /**
     * Two titles for the two fragments; adding a third fragment without a third title would make
     * getPageTitle throw ArrayIndexOutOfBoundsException.
     */
    private String[] mTitle = {"基本资料", "评价"};
    int id;

    @Override
    public int intiLayout() {
        return R.layout.activity_worker_detail;
    }

    @Override
    public void initView() {
        setToolbar(myToolbar, "师傅详情", true);
        // A missing extra gives 0, and that value is sent as-is to the request and to the invite
        // sheet.
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    public void initData() {
        // The request uses id, so initData relies on initView having run first.
        RetrofitManager.build().getWorkerDetail(id)
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<WorkerDetailBean>() {
                    @Override
                    public void onHandleSuccess(BaseData<WorkerDetailBean> t) throws Exception {
                        WorkerDetailBean bean = t.getData();
                        GlideImageLoader.loadImageAndDefault(WorkerDetailActivity.this, bean.getAvatar(), headIcon);
                        name.setText(bean.getRealName());
                        typeName.setText(bean.getTypeName());
                        // The rank is shown with 分 appended.
                        rank.setText(bean.getRank() + "分");

                        // Cleared first so a second successful load does not append two more
                        // fragments and raise the count to four.
                        mFragments.clear();
                        mFragments.add(WorkerInfoFragment.newInstance(bean));
                        mFragments.add(WorkerEvaluateFragment.newInstance(id, bean.getRank()));
                        //给ViewPager添加页面
                        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                            @Override
                            public Fragment getItem(int i) {
                                return mFragments.get(i);
                            }

                            @Override
                            public int getCount() {
                                return mFragments.size();
                            }

                            @Override
                            public CharSequence getPageTitle(int position) {
                                return mTitle[position];
                            }
                        });
                        //将TabLayout和ViewPager关联起来
                        tablayout.setupWithViewPager(viewpager);
                    }
                });
    }

    @OnClick(R.id.btnInvite)
    public void onViewClicked() {
        // 未登录先去登录
        if (StringUtils.isEmpty(App.getInstance().getTOKEN())) {
            // StringUtils.isEmpty treats null and "" alike, so a missing token also leads here,
            // and no sheet opens.
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        // The sheet is shown under the tag "invite" with the worker id read from the intent.
        InviteOfferBottomFragment.newInstance(id).show(getSupportFragmentManager(), "invite");
    }
}
