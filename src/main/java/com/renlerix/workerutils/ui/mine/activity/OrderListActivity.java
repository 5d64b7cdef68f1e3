/*
 * Shows the user's orders in seven tabs, each backed by its own OrderListFragment. initView builds
 * the fragments and matching titles, gives both to a pager adapter, links the tab bar to the
 * pager, and opens the tab named by the "index" extra. An OrderEvent moves the pager back to the
 * first tab.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.base.BaseFragment;
import com.renlerix.workerutils.event.OrderEvent;
import com.renlerix.workerutils.ui.mine.fragment.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListActivity extends BaseActivity {

    @BindView(R.id.activity_order_tab)
    TabLayout mActivityOrderTab;
    @BindView(R.id.activity_order_pager)
    ViewPager mActivityOrderPager;

    private List<BaseFragment> mFragments;
    /**
     * The adapter's page count comes from this length, so it must stay equal to the number of
     * fragments added to mFragments.
     */
    private String[] mTitle = new String[7];
    @BindView(R.id.include)
    Toolbar mToolbar;

    @Override
    public int intiLayout() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView() {
        setToolbar(mToolbar, "订单列表", true);

        mFragments = new ArrayList<>();
        // Position 0 gets a fragment built with null, and positions 1 to 6 get the strings "1" to
        // "6". Each position lines up with the title of the same index.
        mFragments.add(OrderListFragment.newInstance(null));

        mFragments.add(OrderListFragment.newInstance("1"));
        mFragments.add(OrderListFragment.newInstance("2"));
        mFragments.add(OrderListFragment.newInstance("3"));
        mFragments.add(OrderListFragment.newInstance("4"));
        mFragments.add(OrderListFragment.newInstance("5"));
        mFragments.add(OrderListFragment.newInstance("6"));


        mTitle[0] = "全部";
        mTitle[1] = "竞价中";
        mTitle[2] = "待确认";
        mTitle[3] = "待结算";
        mTitle[4] = "待评价";
        mTitle[5] = "已完成";
        mTitle[6] = "已取消";
        mActivityOrderPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mTitle.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle[position];
            }
        });

        // Runs after setAdapter, so the tab bar builds its tabs and labels from getPageTitle.
        mActivityOrderTab.setupWithViewPager(mActivityOrderPager);
        // Keeps up to four pages on each side of the current one alive instead of rebuilding them.
        mActivityOrderPager.setOffscreenPageLimit(4);
        // An intent without "index" opens position 0; a value of 3 opens the fourth tab.
        mActivityOrderPager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }

    @Override
    public void initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(OrderEvent event) {
        mActivityOrderPager.setCurrentItem(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events arrive only between these two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
