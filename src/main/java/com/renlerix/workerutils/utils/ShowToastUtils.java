/*
 * Shows a short toast through App.getContext(), so callers need no Context of their own. It also
 * holds two integer constants.
 */
package com.renlerix.workerutils.utils;

import android.widget.Toast;

import com.renlerix.workerutils.app.App;

public class ShowToastUtils {

    /**
     * 腾讯播放器id
     */
    public static final Integer CLIENT_TYPE = 3;
    public static final Integer PLAYER_APP_ID = 1234567890;

    /**
     * @param str 提示消息
     */
    public static void showShortToast(final String str) {
        Toast.makeText(App.getContext(), str, Toast.LENGTH_SHORT).show();
    }

}
