package com.renlerix.workerutils.utils;

/**
 * Click guard for submit buttons.
 */
public class ButtonUtil {
    private static long lastClickTime;

    /** True when called again within 1000 ms of the last accepted click. */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
