/*
 * Help centre. It loads a list of agreement entries from the server into a RecyclerView. Tapping
 * an entry opens HelpDetailActivity with a detail page address built from the entry's id and with
 * its theme as the title.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.bean.AgreeMentBean;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.ui.mine.adapter.AgreementAdapter;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterActivity extends BaseActivity {

    @BindView(R.id.include)
    Toolbar myToolbar;

    @BindView(R.id.agreementRv)
    RecyclerView agreementRv;
    AgreementAdapter agreementAdapter;
    /**
     * Accumulates the loaded entries and then becomes the adapter's data. Each successful load
     * appends to it rather than replacing it.
     */
    List<AgreeMentBean.ListBean> listBeans=new ArrayList<>();
    private String title;
    private int id;

    @Override
    public int intiLayout() {
        return R.layout.activity_help_center;
    }


    @Override
    public void initView() {
        setToolbar(myToolbar,"帮助中心",true);


        // Starts with no data, and initData fills it through setNewData.
        agreementAdapter = new AgreementAdapter(null);
        agreementRv.setAdapter(agreementAdapter);
        agreementRv.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.line_color)));
        // The tapped entry is read back from the adapter's data at that position, so it matches
        // the row that was shown.
        agreementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HelpCenterActivity.this,HelpDetailActivity.class);
                // The detail address ends with the entry's id as the id query value, and
                // HelpDetailActivity loads it in a WebView.
                intent.putExtra("url","https://www.help.example/zhuangxiu/html/agreement-details.html?id="+((AgreeMentBean.ListBean)adapter.getData().get(position)).getId());
                // The theme becomes the detail screen's toolbar title.
                intent.putExtra("title",((AgreeMentBean.ListBean)adapter.getData().get(position)).getTheme());
                startActivity(intent);
            }
        });

    }

    @Override
    public void initData() {
        RetrofitManager.build().queryAgreeMent()
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<AgreeMentBean>() {
                    @Override
                    public void onHandleSuccess(BaseData<AgreeMentBean> t) throws Exception {
                        // Appending and then passing this same list makes listBeans the adapter's
                        // backing list.
                        listBeans.addAll(t.getData().getList());
                        agreementAdapter.setNewData(listBeans);
                    }
                });
    }
}
