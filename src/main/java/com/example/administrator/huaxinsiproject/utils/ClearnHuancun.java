/*
 * Measures and empties the app's internal and external cache folders. getTotalCacheSize walks both
 * trees, adds up the file lengths and formats the sum. clearAllCache deletes the contents of both
 * folders. A missing external folder counts as zero bytes and is skipped.
 */
package com.example.administrator.huaxinsiproject.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's caches: the internal cache folder and the external one, when there is one.
 */
public class ClearnHuancun {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can be null when external storage is unavailable, and getFolderSize
        // turns that into 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static void deleteDir(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        // Covers both a null folder and a failed listing; the cache folders themselves are kept
        // and only their contents go.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A folder is emptied before its own delete, because File.delete fails on a directory
            // that still has contents.
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    // Under one kilobyte reads "0K", so an emptied cache starts with "0".
    private static String getFormatSize(long size) {
        double kiloByte = size / 1024d;
        if (kiloByte < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kiloByte;
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit reaches TB: 1,572,864 bytes is
        // 1536 KB, then 1.5, giving "1.50MB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
