/*
 * Launch screen that prepares local storage and checks for an app update each time it comes to the
 * foreground. onCreate creates the main-thread handler and reads the installed version code.
 * onResume creates directories and config through StorageConfig, then sends the update request to
 * UpdateCheckCallback. delayedStart posts LaunchRunnable on that handler one second later.
 */
package com.ralvanex.mobile.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.lib.StorageConfig;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import app.network.ApiUrls;

public class LaunchActivtiy extends Activity {
    Handler handler;
    ShimmerFrameLayout shimmerLayout;
    int versionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.launch);
        handler = new Handler();
        versionCode = getVersionCode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initLibs();
        checkUpdate();
    }

    private void checkUpdate() {
        HttpUtils client = new HttpUtils();
        client.configUserAgent("shop_client_android");
        client.send(HttpMethod.GET, ApiUrls.appUpdateUrl,
          new UpdateCheckCallback(this));
    }

    private void initLibs() {
        StorageConfig storage = new StorageConfig(LaunchActivtiy.this);
        storage.createDirectories();
        storage.initConfig();
    }

    /**
     * Uses the handler created in onCreate, so it must not be called before onCreate has run.
     */
    final void delayedStart() {
        handler.postDelayed(new LaunchRunnable(this),
          1000L);
    }

    private int getVersionCode() {
        PackageManager manager = this.getPackageManager();
        try {
            // Writes the field directly, as well as returning it.
            versionCode = manager.getPackageInfo(
            this.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the field keeps its current value, which is 0 on the
            // first call, and that value is returned.
            e.printStackTrace();
        }
        return versionCode;
    }
}
