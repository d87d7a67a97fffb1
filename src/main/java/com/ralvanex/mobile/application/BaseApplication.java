/*
 * Sets up process-wide state when the app starts: creates the external-storage folders, configures
 * a shared image loader that caches under the picture folder, opens the local database and
 * restores any saved login from it. Other code reads these through static fields and accessors, so
 * bitmapUtils and database stay null until onCreate has run. The login key, username, density and
 * active flag are static, while the countdown timer and the goods class list belong to the
 * application instance. The timer passes each tick and its finish to one TimerListener that
 * callers attach.
 */
package com.ralvanex.mobile.application;

import android.app.Application;
import android.os.CountDownTimer;
import android.os.Environment;

import com.lidroid.xutils.exception.DbException;
import com.ralvanex.mobile.data.GoodsClass;
import com.ralvanex.mobile.data.UserLogin;

import image.display.DisplayOptions;
import imageloading.ImagePreProcessor;

import java.io.File;
import java.util.ArrayList;
import com.lidroid.xutils.DbUtils;
import imageloading.ImageLoader;

public class BaseApplication extends Application {

    public static ImageLoader bitmapUtils;
    public static DbUtils database;
    public static final String platform = "android";
    public static boolean enabled;
    /**
     * Both paths are fixed once, in the static block, from the external storage root; pictureDir
     * is a child of appDir.
     */
    public static final String appDir;
    public static final String pictureDir;
    private static float density;
    private static String username;
    private static String loginKey = "";
    private static boolean active;
    private AppCountDownTimer timer;
    private ArrayList<GoodsClass> goodsClasses;

    static {
        appDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "Ralvanex";
        pictureDir = appDir + File.separator + "Picture";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startup.StartupManager.getInstance().start();
        // Counts down 60000 ms in 1000 ms steps, so about sixty ticks come before onFinish; the
        // timer is only created here and runs once a caller starts it.
        timer = new AppCountDownTimer(60000L, 1000L);

        File app = new File(appDir);
        File picture = new File(pictureDir);
        // appDir is created before pictureDir because mkdir makes only the last path element, so
        // the picture folder cannot be created while its parent is missing.
        if (!app.exists()) {
            app.mkdir();
        }
        if (!picture.exists()) {
            picture.mkdir();
        }
        bitmapUtils = new ImageLoader(this, pictureDir);
        DisplayOptions displayOptions = new DisplayOptions();
        displayOptions.setPreProcessor(ImagePreProcessor.UI_TOP);
        bitmapUtils.setDefaultDisplayOptions(displayOptions);
        bitmapUtils.setThreadPoolSize(3);
        bitmapUtils.setMemoryCacheEnabled(true);
        bitmapUtils.setDiskCacheEnabled(true);
        database = DbUtils.create(this, "ralvanex");

        // Restore the saved login, if any
        try {
            // findFirst gives null when no UserLogin row is stored, which leaves the key and
            // username as they were; a DbException is only printed, so start-up goes on with those
            // static values unchanged.
            UserLogin userLogin = database.findFirst(UserLogin.class);
            if (userLogin != null) {
                setLoginKey(userLogin.getKey());
                setUsername(userLogin.getUsername());
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        database.close();

    }

    public static String getLoginKey() {
        return loginKey;
    }

    public static void setLoginKey(String loginKey) {
        BaseApplication.loginKey = loginKey;
    }

    public AppCountDownTimer getTimer() {
        return timer;
    }

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean active) {
        BaseApplication.active = active;
    }

    public static float getDensity() {
        return density;
    }

    public static void setDensity(float density) {
        BaseApplication.density = density;
    }

    public static String getUsername() {
        return username;
    }

    public static void setUsername(String username) {
        BaseApplication.username = username;
    }

    public ArrayList<GoodsClass> getGoodsClasses() {
        return goodsClasses;
    }

    public void setGoodsClasses(ArrayList<GoodsClass> goodsClasses) {
        this.goodsClasses = goodsClasses;
    }

    /**
     * onTick and onFinish call the listener without a null check, so setListener must be called
     * before the timer is started.
     */
    public class AppCountDownTimer extends CountDownTimer {
        private TimerListener listener;

        public void setListener(TimerListener listener) {
            this.listener = listener;
        }

        public AppCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            listener.onFinish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            listener.onTick(millisUntilFinished);
        }
    }

    public interface TimerListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
