/*
 * Tabbed list of grabbed orders. It shows seven GetOrderListFragment pages, one per status filter,
 * in a ViewPager linked to a TabLayout whose labels come from the pager adapter. The page opened
 * first is read from the intent extra select.
 */
package com.renlerix.workerutils.ui.mine.activity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.base.BaseFragment;
import com.renlerix.workerutils.ui.mine.fragment.GetOrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class GetOrderListActivity extends BaseActivity {

    @BindView(R.id.include)
    Toolbar mToolbar;
    @BindView(R.id.activity_order_tab)
    TabLayout mActivityOrderTab;
    @BindView(R.id.activity_order_pager)
    ViewPager mActivityOrderPager;
    /**
     * Titles by tab index. getCount uses this array's length, so mFragments must hold the same
     * number of fragments in the same order.
     */
    private String[] mTitle = new String[7];
    private List<BaseFragment> mFragments;

    @Override
    public int intiLayout() {
        return R.layout.activity_get_order_list;
    }

    @Override
    public void initView() {
        setToolbar(mToolbar,"抢单列表",true);
        mFragments = new ArrayList<>();
        // null gives the unfiltered first tab, and the strings 1 to 6 follow in tab order to line
        // up with the titles below.
        mFragments.add(GetOrderListFragment.newInstance(null));
        mFragments.add(GetOrderListFragment.newInstance("1"));
        mFragments.add(GetOrderListFragment.newInstance("2"));
        mFragments.add(GetOrderListFragment.newInstance("3"));
        mFragments.add(GetOrderListFragment.newInstance("4"));
        mFragments.add(GetOrderListFragment.newInstance("5"));
        mFragments.add(GetOrderListFragment.newInstance("6"));
        mTitle[0] = "全部";
        mTitle[1] = "竞价中";
        mTitle[2] = "待确认";
        mTitle[3] = "待结算";
        mTitle[4] = "待评价";
        mTitle[5] = "已完成";
        mTitle[6] = "未中标";

        // getItem returns the fragments already built above rather than creating new ones.
        mActivityOrderPager.setAdapter(
                new FragmentStatePagerAdapter(getSupportFragmentManager()) {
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
        // The tabs take their labels from getPageTitle, so the pager's adapter has to be set
        // before this call.
        mActivityOrderTab.setupWithViewPager(mActivityOrderPager);
        // Keeps up to 5 pages on each side of the current one. Over 7 pages, opening the first or
        // the last tab leaves one page beyond that limit, while the middle tab at index 3 keeps
        // all of them.
        mActivityOrderPager.setOffscreenPageLimit(5);
        // Falls back to index 0, the unfiltered tab, when there is no select extra. The value
        // indexes mTitle, so it should be 0 to 6.
        mActivityOrderPager.setCurrentItem(getIntent().getIntExtra("select",0));
    }

    @Override
    public void initData() {

    }
}
