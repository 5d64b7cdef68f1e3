/*
 * Base for the app's pages. onCreate sets the layout from intiLayout, binds the Butter Knife
 * fields, then calls initView and initData in that order, so both can use bound views. It also
 * offers a toolbar helper and one reusable progress dialog that blocks input while shown.
 */
package com.renlerix.workerutils.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.renlerix.workerutils.R;

import butterknife.ButterKnife;

/**
 * 页面基类：设置布局、绑定控件，然后依次调用 initView() 和 initData()。
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Created on the first showLoading and reused after that; later calls only change its message.
     */
    private ProgressDialog loadingDialog;

    public abstract int intiLayout();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(intiLayout());
        // Binding must follow setContentView, since the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 设置标题栏标题，isBack 为 true 时显示返回键，点击关闭页面。
     */
    public void setToolbar(Toolbar toolbar, String title, Boolean isBack) {
        // The toolbar layout must contain a TextView with the id toolbar_title.
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);
        if (isBack) {
            toolbar.setNavigationIcon(R.mipmap.ic_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    public void showLoading() {
        showLoading("加载中...");
    }

    public void showLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            // Not cancelable, so it stays until hideLoading is called.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(msg);
        // A second showLoading while the dialog is up only updates the text and does not open
        // another dialog.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        // Does nothing if the dialog was never created or is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
