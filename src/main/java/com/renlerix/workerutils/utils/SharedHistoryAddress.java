/*
 * Keeps the address history as one Gson JSON string, under the key history_address in an SPUtils
 * file of the same name. A lazily created shared instance reads and writes it.
 */
package com.renlerix.workerutils.utils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlerix.workerutils.bean.HistoryAddressData;

import java.util.List;

/**
 * The address history, newest first, stored as JSON in the SP file "history_address".
 */
public class SharedHistoryAddress {
    private static final String KEY = "history_address";
    private static SharedHistoryAddress instance;
    private final Gson gson = new Gson();

    /**
     * The lock keeps two threads from creating two instances on the first call.
     */
    public static synchronized SharedHistoryAddress singleton() {
        if (instance == null) {
            instance = new SharedHistoryAddress();
        }
        return instance;
    }

    /** The stored list, or null when nothing is stored. */
    public List<HistoryAddressData> getHistoryAddressData() {
        String json = SPUtils.getInstance(KEY).getString(KEY);
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        // The TypeToken carries the element type, so Gson builds HistoryAddressData objects rather
        // than generic maps.
        return gson.fromJson(json, new TypeToken<List<HistoryAddressData>>() {
        }.getType());
    }

    public void putHistoryAddressData(List<HistoryAddressData> list) {
        // The whole list is rewritten on each call, and entries keep the order the caller passes.
        SPUtils.getInstance(KEY).put(KEY, gson.toJson(list));
    }
}
