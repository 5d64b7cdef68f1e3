/*
 * Displays an article by loading the "url" intent extra in a WebView under a toolbar titled with
 * the "title" extra. The share button opens the OnekeyShare panel prefilled with the "content"
 * text and the url. For the two WeChat platforms, a callback turns the share into a webpage card
 * that also carries the title. showShare reads the url, content and title fields that initView
 * filled, so sharing depends on initView having run first.
 */
package com.renlerix.workerutils.ui.home.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.renlerix.workerutils.R;
import com.renlerix.workerutils.base.BaseActivity;

/**
 * 资讯详情：网页展示文章，可分享到微信。
 */
public class WebNewsDetailActivity extends BaseActivity {
    @BindView(R.id.include)
    Toolbar myToolbar;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Set once from the intent in initView. The share callback reads them later, when the user
     * picks a platform.
     */
    String url;
    String content;
    String title;

    @Override
    public int intiLayout() {
        return R.layout.activity_web_news_detail;
    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra("url");
        content = getIntent().getStringExtra("content");
        title = getIntent().getStringExtra("title");
        setToolbar(myToolbar, title, true);
        WebSettings settings = webview.getSettings();
        // Scripts are enabled so pages that rely on JavaScript render and run inside the WebView.
        settings.setJavaScriptEnabled(true);
        // Together with overview mode, the page is laid out at its own viewport width and then
        // zoomed out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webview.loadUrl(url);
    }

    /**
     * Left empty because the page content comes entirely from the URL loaded in initView.
     */
    @Override
    public void initData() {

    }

    @OnClick(R.id.share)
    public void onViewClicked() {
        showShare();
    }

    //分享到微信好友/朋友圈
    public void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setText(content);
        oks.setUrl(url);
        // The callback runs after the user chooses a platform. Platforms other than the two WeChat
        // ones keep the text and url set on oks.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Only WeChat friends and Moments get a webpage share with the title. This is the
                // only place the title is passed to the share.
                if (Wechat.NAME.equals(platform.getName()) || WechatMoments.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle(title);
                    paramsToShare.setText(content);
                    paramsToShare.setUrl(url);
                }
            }
        });
        // 启动分享GUI
        oks.show(this);
    }
}
