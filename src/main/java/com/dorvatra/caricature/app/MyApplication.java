/*
 * Runs once per process start. It stores itself for static Context access, sets the download path
 * in AppConfig, then initializes DBFlow, Bugly and the Album picker with a Glide loader. It also
 * keeps a static list of live activities, maintained through addActivity and removeActivity, which
 * finishSingleActivityByClass scans to finish every instance of a given class.
 */
package com.dorvatra.caricature.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorvatra.factory.config.AppConfig;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口。启动时初始化数据库(DBFlow)和 Bugly(崩溃上报与升级)，并保存当前存活的 Activity，
 * 供 finishSingleActivityByClass 关闭指定页面。
 */
public class MyApplication extends Application {

    /**
     * Bugly 应用 id
     */
    private static final String BUGLY_APP_ID = "caricature";

    private static MyApplication instance;

    /**
     * BaseActivity adds each activity in onCreate and removes it in onDestroy.
     */
    private static List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getContext returns this application to anything initialized later in this
        // method.
        instance = this;
        // The path ends with a separator, so callers can append file names directly.
        AppConfig.path = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator;
        //数据库
        FlowManager.init(new FlowConfig.Builder(this).build());
        //Bugly：启动时不检查升级，本进程不上报，升级只在设置页手动检查
        Beta.autoCheckUpgrade = false;
        BuglyStrategy strategy = new BuglyStrategy();
        strategy.setUploadProcess(false);
        // The third argument, false, turns off Bugly's debug mode.
        Bugly.init(this, BUGLY_APP_ID, false, strategy);
        //相册：格子里的图片用 Glide 加载
        Album.initialize(AlbumConfig.newBuilder(this).setAlbumLoader(new AlbumLoader() {
            @Override
            public void load(ImageView imageView, AlbumFile albumFile) {
                // The AlbumFile overload passes the file's path to the String overload, so both
                // kinds of load go through Glide.
                load(imageView, albumFile.getPath());
            }

            @Override
            public void load(ImageView imageView, String url) {
                Glide.with(imageView.getContext()).load(url).into(imageView);
            }
        }).build());
    }

    /**
     * 应用的 Context，给没有 Context 的地方使用(如 ToastUtil)
     */
    public static Context getContext() {
        return instance;
    }

    public static void addActivity(Activity activity) {
        // add does not check for duplicates, so a double add leaves two entries, and a later
        // remove takes out only one of them.
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭指定类的 Activity(所有存活的实例)
     */
    public static void finishSingleActivityByClass(Class<?> cls) {
        // Iterates over a copy: a finished activity removes itself from the list in onDestroy.
        for (Activity activity : new ArrayList<>(activities)) {
            // Uses exact class equality, so instances of subclasses of cls are not finished.
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }
}
