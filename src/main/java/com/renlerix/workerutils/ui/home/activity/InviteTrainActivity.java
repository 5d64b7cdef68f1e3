/*
 * Sets up a screen with the activity_invite_train layout whose only setup is a toolbar titled
 * "价格动态" with back navigation.
 */
package com.renlerix.workerutils.ui.home.activity;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.base.BaseFragment;

import java.util.List;

public class InviteTrainActivity extends BaseActivity {

    @BindView(R.id.include)
    Toolbar myToolbar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private List<BaseFragment> mFragments;
    /**
     * Fixed at five title slots regardless of any data.
     */
    private String[] mTitle = new String[5];



    @Override
    public int intiLayout() {
        return R.layout.activity_invite_train;
    }

    @Override
    public void initView() {
        // Tab and pager fields are bound from the layout but receive no adapter or tabs here.
        setToolbar(myToolbar,"价格动态", true);

    }

    @Override
    public void initData() {

    }
}
