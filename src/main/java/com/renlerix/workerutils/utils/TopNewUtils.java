package com.renlerix.workerutils.utils;

import android.content.Context;

import com.xiaosu.view.text.VerticalRollingTextView;

import java.util.Map;

/**
 * Holds the entry points that fill a VerticalRollingTextView with top news, either from a
 * parameter map or without one.
 */
public class TopNewUtils {
    private static TopNewUtils instance;

    private TopNewUtils() {
    }

    public static TopNewUtils getInstance() {
        return instance == null ? new TopNewUtils() : instance;
    }

    public void initTopNews(Context context, VerticalRollingTextView verticalRollingTextView) {

    }

    public void initTopNews(Map<String, Object> map, Context context, VerticalRollingTextView verticalRollingTextView) {

    }
}
