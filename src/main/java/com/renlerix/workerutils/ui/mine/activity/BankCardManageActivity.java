/*
 * Loads the user's bank cards into a RecyclerView through BankCardAdapter, reloading on every
 * onResume. Set-default and delete each call the server and, on success, show a toast and fetch
 * the full list again instead of editing rows locally. The isSelect flag, read once in initView,
 * decides whether tapping a row returns it to the caller. Edit and add both open
 * AddBankCardActivity, and the onResume reload picks up their changes.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.bean.BankCardBean;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.ui.mine.adapter.BankCardAdapter;
import com.renlerix.workerutils.utils.DialogUtils;
import com.renlerix.workerutils.utils.ShowToastUtils;

/**
 * 银行卡管理：设为默认、编辑、删除、添加。带 "select"=true 启动时（提现页选卡），
 * 点击一行以 resultCode 1 返回 "item"（BankCardBean.ListBean）。
 */
public class BankCardManageActivity extends BaseActivity {

    @BindView(R.id.include)
    Toolbar myToolbar;
    @BindView(R.id.cardRv)
    RecyclerView cardRv;
    BankCardAdapter adapter;
    /**
     * Read only in initView and checked on every row click. It defaults to false when the "select"
     * extra is absent.
     */
    boolean isSelect;

    @Override
    public int intiLayout() {
        return R.layout.activity_bank_card_manage;
    }

    @Override
    public void initView() {
        setToolbar(myToolbar, "银行卡管理", true);
        isSelect = getIntent().getBooleanExtra("select", false);
        // Starts without data, so the list stays empty until the first getCardList response
        // replaces it.
        adapter = new BankCardAdapter(null);
        cardRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 只有选卡模式下点击一行才返回
                if (isSelect) {
                    // setResult must come before finish so the caller receives the card. Leaving
                    // with back instead delivers Android's default canceled result with no "item".
                    Intent intent = new Intent();
                    intent.putExtra("item", (BankCardBean.ListBean) adapter.getData().get(position));
                    setResult(1, intent);
                    finish();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The card id is read before the switch and kept final so the dialog listener can
                // use it after the row is gone from view. Delete thus acts on the card that was
                // tapped.
                final int id = ((BankCardBean.ListBean) adapter.getData().get(position)).getId();
                // Which child was tapped is decided by its view id. Any other id falls through
                // every case and does nothing.
                switch (view.getId()) {
                    case R.id.setDefault://设为默认
                        setDefault(id);
                        break;
                    case R.id.edit://编辑
                        Intent intent = new Intent(BankCardManageActivity.this, AddBankCardActivity.class);
                        // isUpdate=true plus the id tells AddBankCardActivity to edit this card
                        // instead of adding a new one.
                        intent.putExtra("isUpdate", true);
                        intent.putExtra("id", id);
                        startActivity(intent);
                        break;
                    case R.id.delete://删除
                        // deleteCard is called only from the listener passed to the dialog, so
                        // nothing is deleted until the user confirms there.
                        DialogUtils.cancelDialog(BankCardManageActivity.this, "删除银行卡", "确认删除该银行卡吗？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteCard(id);
                            }
                        }).show();
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // 列表在 onResume 中加载，从添加/编辑页返回时会刷新
    }

    /**
     * Reloading here also runs after returning from add or edit, so the list reflects their
     * changes without passing results back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCardList();
    }

    /**
     * Fetches all cards from the server. Only the success case is handled here; failures go to
     * BaseObserver.
     */
    private void getCardList() {
        RetrofitManager.build().getBankCard()
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<BankCardBean>() {
                    @Override
                    public void onHandleSuccess(BaseData<BankCardBean> t) throws Exception {
                        // setNewData replaces the rows instead of appending, so repeated onResume
                        // calls never duplicate cards.
                        adapter.setNewData(t.getData().getList());
                    }
                });
    }

    private void setDefault(int id) {
        RetrofitManager.build().setDefaultCard(id)
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onHandleSuccess(BaseData<Object> t) throws Exception {
                        ShowToastUtils.showShortToast("设置成功");
                        // Reloading after success lets the server decide which card now shows as
                        // default.
                        getCardList();
                    }
                });
    }

    private void deleteCard(int id) {
        RetrofitManager.build().deleteCard(id)
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onHandleSuccess(BaseData<Object> t) throws Exception {
                        ShowToastUtils.showShortToast("删除成功");
                        // The list is refetched instead of removing the row locally, so positions
                        // come from the server's current data.
                        getCardList();
                    }
                });
    }

    /**
     * Bound to btnAdd by the view binding. Starting without isUpdate or id opens the add form for
     * a new card.
     */
    @OnClick(R.id.btnAdd)
    public void onViewClicked() {
        startActivity(new Intent(this, AddBankCardActivity.class));
    }
}
