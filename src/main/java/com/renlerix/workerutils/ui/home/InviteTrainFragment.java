/*
 * Shows a paged list of articles filtered by a type given at creation, and opens a detail screen
 * when an item is tapped. initView creates the adapter and fills a request map with type, page and
 * pageSize. initView has to run before initData, because initData reads the type and the adapter
 * that initView stores. initData fetches the first page with that map, and the load-more listener
 * reuses the same map with page advanced, so the map and counter are shared by every request. View
 * references are bound in onCreateView and released in onDestroyView.
 */
package com.renlerix.workerutils.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.app.App;
import com.renlerix.workerutils.base.BaseFragment;
import com.renlerix.workerutils.bean.ArticleBean;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.ui.home.activity.WebNewsDetailActivity;
import com.renlerix.workerutils.ui.home.adapter.ArticleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteTrainFragment extends BaseFragment {
    /**
     * The binding class fills this when onCreateView calls ButterKnife.bind; it is null before
     * that and after unbind.
     */
    @BindView(R.id.articleRv)
    RecyclerView articleRv;
    Unbinder unbinder;
    ArticleAdapter articleAdapter;
    /**
     * Replaced by the first page's list in initData; later pages go into the adapter through
     * addData and never into this field.
     */
    List<ArticleBean.ListBean> listBeans = new ArrayList<>();
    int type;
    /**
     * Request parameters shared by the first load and every load-more request; entries are
     * overwritten in place, not copied.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * page starts at 1 and is raised before each load-more request; pageSize stays at 20.
     */
    int page = 1, pageSize = 20;

    /**
     * Storing type in the arguments bundle, rather than in a field, lets it survive the system
     * recreating the fragment.
     */
    public static InviteTrainFragment newInstance(int type) {

        InviteTrainFragment fragment = new InviteTrainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initView() {
        // The adapter starts with no list; initData supplies the first page through setNewData.
        articleAdapter = new ArticleAdapter(null);
        articleRv.setAdapter(articleAdapter);
        type = getArguments().getInt("type");
        // At this point the map holds type, page=1 and pageSize=20.
        map.put("type", type);
        map.put("page", page);
        map.put("pageSize", pageSize);

        articleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is raised before the request, e.g. from 1 to 2 on the first scroll
                // to the end, and then written into the shared map so the call asks for that page.
                page++;

                map.put("page", page);
                RetrofitManager.build().getArticel(map)
                        .compose(RxSchedulers.compose())
                        .as(RxSchedulers.bindLifecycle(getActivity()))
                        .subscribe(new BaseObserver<ArticleBean>() {
                            @Override
                            public void onHandleSuccess(BaseData<ArticleBean> t) throws Exception {
                                // An empty page ends paging, and loadMoreEnd stops further
                                // requests. Otherwise loadMoreComplete resets the loading state
                                // and the new items are appended after the current ones.
                                if (t.getData().getList().size() == 0) {
                                    articleAdapter.loadMoreEnd();
                                } else {
                                    articleAdapter.loadMoreComplete();
                                    articleAdapter.addData(t.getData().getList());
                                }
                            }

                            @Override
                            public void onHandleError(String msg) {
                                // Marking the load as failed lets the adapter offer a retry
                                // instead of staying in the loading state; the retry asks for
                                // the same page again.
                                page--;
                                articleAdapter.loadMoreFail();
                                super.onHandleError(msg);
                            }
                        });
            }
        }, articleRv);
        articleAdapter.disableLoadMoreIfNotFullPage(articleRv);

        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a token, inviteCode is left empty and mobile is blank; with a token,
                // both use the current user's mobile number. In both branches the item's id is
                // appended directly after HTML_URL, followed by the inviteCode parameter.
                if (StringUtils.isEmpty(App.getInstance().getTOKEN())) {
                    Intent intent = new Intent(getActivity(), WebNewsDetailActivity.class);
                    intent.putExtra("url", RetrofitManager.HTML_URL + ((ArticleBean.ListBean) adapter.getData().get(position)).getId() + "&inviteCode=");
                    // Id, title and icon go as separate extras next to the url, and content is the
                    // same fixed text in both branches.
                    intent.putExtra("id", ((ArticleBean.ListBean) adapter.getData().get(position)).getId());
                    intent.putExtra("mobile", "");
                    intent.putExtra("content", "我已加入工人宝服务平台，赶紧来加入吧");
                    intent.putExtra("title", ((ArticleBean.ListBean) adapter.getData().get(position)).getTheme());
                    intent.putExtra("icon", ((ArticleBean.ListBean) adapter.getData().get(position)).getImgUrl());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), WebNewsDetailActivity.class);
                    intent.putExtra("url", RetrofitManager.HTML_URL + ((ArticleBean.ListBean) adapter.getData().get(position)).getId() + "&inviteCode=" + App.getInstance().getMyUser().getMobile());
                    intent.putExtra("id", ((ArticleBean.ListBean) adapter.getData().get(position)).getId());
                    intent.putExtra("mobile", App.getInstance().getMyUser().getMobile());
                    intent.putExtra("content", "我已加入工人宝服务平台，赶紧来加入吧");
                    intent.putExtra("title", ((ArticleBean.ListBean) adapter.getData().get(position)).getTheme());
                    intent.putExtra("icon", ((ArticleBean.ListBean) adapter.getData().get(position)).getImgUrl());
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void initData() {
        // A type of 0 means no type filter. The key is removed from the shared map, so every later
        // load-more request is also sent without it.
        if (type == 0) {
            map.remove("type");
        }
        RetrofitManager.build().getArticel(map)
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(getActivity()))
                .subscribe(new BaseObserver<ArticleBean>() {
                    @Override
                    public void onHandleSuccess(BaseData<ArticleBean> t) throws Exception {
                        // If the first page is empty, loadMoreEnd marks the list finished, no
                        // load-more follows, and the list stays empty.
                        if (t.getData().getList().size() == 0) {
                            articleAdapter.loadMoreEnd();
                        } else {
                            listBeans = t.getData().getList();
                            // setNewData replaces whatever items the adapter currently holds with
                            // this list.
                            articleAdapter.setNewData(listBeans);
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding right after super inflates the layout fills articleRv and returns the unbinder
        // that onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls articleRv, so nothing may touch the list view after this point.
        unbinder.unbind();
    }

    @Override
    protected int setLayoutResourceID() {
        // The layout must contain a view with id articleRv, or binding throws.
        return R.layout.fragment_invite_train;
    }
}
