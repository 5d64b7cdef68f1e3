package com.renlerix.workerutils.utils;

import android.os.Build;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;

/**
 * Runtime permissions through utilcode's PermissionUtils. The listener runs only when every
 * requested permission is granted (already granted ones call back at once). Only permissions
 * declared in the manifest can be granted.
 */
public class PermissionHelper {

    public interface OnPermissionGrantedListener {
        void onPermissionGranted();
    }

    /** Camera, plus storage for the gallery (storage is no runtime permission from Android 13). */
    public static void requestCAMERA(OnPermissionGrantedListener listener) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            request(listener, PermissionConstants.CAMERA, PermissionConstants.STORAGE);
        } else {
            request(listener, PermissionConstants.CAMERA);
        }
    }

    /** Phone, for dialing. */
    public static void requestPhone(OnPermissionGrantedListener listener) {
        request(listener, PermissionConstants.PHONE);
    }

    private static void request(final OnPermissionGrantedListener listener, String... permissions) {
        PermissionUtils.permission(permissions)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        listener.onPermissionGranted();
                    }

                    @Override
                    public void onDenied() {
                        ShowToastUtils.showShortToast("请在设置中开启相关权限");
                    }
                })
                .request();
    }
}
