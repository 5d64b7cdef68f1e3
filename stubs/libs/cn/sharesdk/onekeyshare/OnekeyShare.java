// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare, not served by the registry): only the members this app calls.
// Share is a service: nothing is sent. show(Context) shows a plain dialog listing 微信 and 朋友圈; choosing
// one builds the ShareParams from the text and url set here, passes them with that Platform to the
// customize callback, and keeps them for reading (getLastShareParams / getLastPlatform, stand-in only).
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {
    private static Platform lastPlatform;
    private static Platform.ShareParams lastShareParams;

    private String text;
    private String url;
    private ShareContentCustomizeCallback callback;

    public void disableSSOWhenAuthorize() {
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("分享到")
                .setItems(new String[]{"微信", "朋友圈"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(which == 0 ? new Wechat() : new WechatMoments());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void share(Platform platform) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(text);
        params.setUrl(url);
        if (callback != null) {
            callback.onShare(platform, params);
        }
        lastPlatform = platform;
        lastShareParams = params;
    }

    /** The platform chosen in the last share dialog (stand-in only, for tests). */
    public static Platform getLastPlatform() {
        return lastPlatform;
    }

    /** The params built for the last share, after the customize callback (stand-in only, for tests). */
    public static Platform.ShareParams getLastShareParams() {
        return lastShareParams;
    }
}
