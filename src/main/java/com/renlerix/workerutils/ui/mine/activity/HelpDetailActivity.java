/*
 * Shows a web page in a WebView. The toolbar title comes from the intent extra title and the
 * address from the extra url. If url is missing or empty, the screen shows a toast and loads
 * nothing.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.utils.ShowToastUtils;

public class HelpDetailActivity extends BaseActivity {

    @BindView(R.id.include)
    Toolbar mMyToolbar;
    @BindView(R.id.webview)
    WebView mWebView;

    @Override
    public int intiLayout() {
        return R.layout.activity_help_detail;
    }


    @Override
    public void initView() {
        setToolbar(mMyToolbar, getIntent().getStringExtra("title"), true);
        WebSettings settings = mWebView.getSettings();
        // Turns on JavaScript, and uses wide viewport with overview mode so the page is scaled to
        // fit the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        if (ObjectUtils.isEmpty(getIntent().getStringExtra("url"))) {
            ShowToastUtils.showShortToast("url为空");
        } else {
            mWebView.loadUrl(getIntent().getStringExtra("url"));
        }
    }

    @Override
    public void initData() {

    }
}
