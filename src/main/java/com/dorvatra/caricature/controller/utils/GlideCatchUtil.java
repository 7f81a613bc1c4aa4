/*
 * Helpers around Glide's caches: cancelling one view's load, clearing the memory and disk caches,
 * and reporting the size of the disk cache folder. getCacheSize walks Glide's default cache
 * directory under the app's internal cache dir recursively and formats the byte total in steps of
 * 1024.
 */
package com.dorvatra.caricature.controller.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;
import java.util.Locale;

/**
 * Glide 图片缓存：大小和清理
 */
public class GlideCatchUtil {

    private static GlideCatchUtil instance;

    /**
     * Created on the first call and reused afterwards; the instance holds no state.
     */
    public static GlideCatchUtil getInstance() {
        if (instance == null) {
            instance = new GlideCatchUtil();
        }
        return instance;
    }

    /**
     * 停止加载并释放这个 ImageView 的图片
     */
    public static void clear(Context context, ImageView imageView) {
        Glide.with(context).clear(imageView);
    }

    /**
     * 清除内存缓存(当前线程，须为主线程)和磁盘缓存(后台线程，所以返回时可能还没清完)
     */
    public void clearImageAllCache(Context context) {
        final Glide glide = Glide.get(context);
        glide.clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                glide.clearDiskCache();
            }
        }).start();
    }

    /**
     * 磁盘缓存的大小，如 "1.25MB"
     */
    public String getCacheSize(Context context) {
        // Only Glide's default folder name under getCacheDir is measured.
        File cacheDir = new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
        return formatSize(getFolderSize(cacheDir));
    }

    private long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null for a missing folder or a plain file, so a missing cache counts
        // as 0 bytes.
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }

    private String formatSize(long size) {
        // Example: 1310720 bytes is 1280 KB, which is not under 1024, so the result is 1280 / 1024
        // = "1.25MB". Locale.CHINA fixes '.' as the decimal mark.
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.CHINA, "%.2fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.CHINA, "%.2fMB", mb);
        }
        return String.format(Locale.CHINA, "%.2fGB", mb / 1024);
    }
}
