/*
 * Measures and empties the app's internal cache directory. It also covers the external cache
 * directory when external storage is mounted. Size and clearing both walk the directory tree
 * recursively, and the total byte count becomes a short label for display.
 */
package com.renlerix.workerutils.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's cache directories (internal and external).
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null, and getFolderSize counts a null or missing file
            // as 0.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes everything below dir but keeps dir itself. Children are emptied first because
     * File.delete fails on a non-empty directory. A plain file lists as null, which ends the
     * recursion.
     */
    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteContents(file);
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /** "0K" under 1 KB, else KB / MB / GB with one decimal. */
    private static String getFormatSize(double size) {
        // Worked through: 3072 bytes is 3.0 KB, shown as "3.0KB". 500 bytes is 0.49 KB, which is
        // under 1, so "0K". 1536000 bytes is 1500 KB, or 1.46 MB, shown as "1.5MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return round(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return round(megaByte) + "MB";
        }
        return round(gigaByte) + "GB";
    }

    private static String round(double value) {
        // Double.toString gives BigDecimal the short decimal form rather than the exact binary
        // value. HALF_UP then rounds 2.25 to 2.3, and toPlainString avoids exponent notation.
        return new BigDecimal(Double.toString(value)).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }
}
