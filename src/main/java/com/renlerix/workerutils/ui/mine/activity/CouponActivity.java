/*
 * Shows the user's coupons on two tabs, with usable coupons on the first and unusable ones on the
 * second. Each tab is a CouponListFragment built with type 1 or 2. One adapter reads the fragments
 * and titles lists by the same index. The TabLayout takes its labels from that adapter.
 */
package com.renlerix.workerutils.ui.mine.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.base.BaseFragment;
import com.renlerix.workerutils.ui.mine.fragment.CouponListFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity {


    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * fragments and titles are matched by index, so entry 0 of each (type 1, "可用优惠券") forms the
     * first tab.
     */
    List<BaseFragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    @BindView(R.id.include)
    Toolbar myToolbar;

    @Override
    public int intiLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initView() {
        setToolbar(myToolbar, "优惠券列表", true);
        fragments.add(CouponListFragment.newInstance(1));
        fragments.add(CouponListFragment.newInstance(2));
        titles.add("可用优惠券");
        titles.add("不可用优惠券");
        // getCount uses only fragments.size(), so titles must have at least as many entries, or
        // getPageTitle goes out of range.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        tablayout.setupWithViewPager(viewpager);
        // With a limit of 1 and only two pages, the other tab's fragment is kept alive and does
        // not reload when the user switches.
        viewpager.setOffscreenPageLimit(1);
    }

    @Override
    public void initData() {

    }


}
