/*
 * Shows an article centre with one tab per news type fetched from the server plus a leading "全部"
 * tab. On success the response builds a fragment list and a title array that share the same
 * indices, and a pager adapter then serves both. The tab bar follows the pager, and the pager
 * opens on the tab whose type id matches the "id" extra, or on the first tab when none matches.
 */
package com.renlerix.workerutils.ui.home.activity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.base.BaseFragment;
import com.renlerix.workerutils.bean.NewsTypeBean;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.ui.home.InviteTrainFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章中心
 */
public class ArticleCenterActivity extends BaseActivity {

    @BindView(R.id.include)
    Toolbar myToolbar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Index 0 always holds the "全部" page for type 0, and index i+1 holds the page for the i-th
     * fetched type, in step with mTitle.
     */
    private List<BaseFragment> mFragments;
    private String[] mTitle;
    List<NewsTypeBean> newsTypeList;
    /**
     * Type id from the launching intent that decides which tab opens first.
     */
    int id;




    @Override
    public int intiLayout() {
        return R.layout.activity_article_center;
    }

    @Override
    public void initView() {
        setToolbar(myToolbar,"文章中心", true);
        // With no "id" extra this is 0, which opens the "全部" tab unless a fetched type has id 0.
        id = getIntent().getIntExtra("id", 0);
        mFragments = new ArrayList<>();
        RetrofitManager.build().getNewsType()
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<List<NewsTypeBean>>() {
                    @Override
                    public void onHandleSuccess(BaseData<List<NewsTypeBean>> t) throws Exception {
                        newsTypeList = t.getData();
                        // One slot more than the type count, because slot 0 is reserved for the
                        // "全部" title.
                        mTitle = new String[newsTypeList.size() + 1];
                        mTitle[0] = "全部";
                        // Stays -1 when no type matches id, so setCurrentItem(titleId + 1) falls
                        // back to page 0.
                        int titleId = -1;
                        for (int i = 0; i < newsTypeList.size(); i++) {
                            mFragments.add(InviteTrainFragment.newInstance(newsTypeList.get(i).getId()));
                            mTitle[i+1] = newsTypeList.get(i).getTypeName();
                            if (id == newsTypeList.get(i).getId()) {
                                titleId = i;
                            }
                        }
                        // Inserting the "全部" fragment at index 0 after the loop shifts every type
                        // fragment up by one, so fragment k lines up with mTitle[k].
                        mFragments.add(0,InviteTrainFragment.newInstance(0));
                        //给ViewPager添加页面动态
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
                        //将TabLayout和ViewPager关联起来。
                        tablayout.setupWithViewPager(viewpager);
                        // Keeps one page fewer than the type count alive on each side: with 4
                        // types the limit is 3, with 1 type it stays 1.
                        viewpager.setOffscreenPageLimit(newsTypeList.size() >= 2 ? newsTypeList.size() - 1 : newsTypeList.size());
                        // titleId indexes the type list, so +1 skips the "全部" page; for example a
                        // match at type index 2 opens page 3.
                        viewpager.setCurrentItem(titleId + 1);
                    }
                });
    }

    @Override
    public void initData() {

    }
}
