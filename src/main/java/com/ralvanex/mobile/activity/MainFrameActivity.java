/*
 * Hosts the app's four-tab main screen, where each tab runs an embedded activity through the
 * ActivityGroup's local activity manager. onCreate builds the tab indicator views and wires the
 * TabHost. It also registers a connectivity receiver and an update receiver, and onDestroy
 * unregisters both, so the two calls must stay paired. The update receiver shows or hides a marker
 * view on the cart tab and copies that state into BaseApplication.enabled. The TabHost sits in a
 * public static field, so other code can reach it while this activity lives.
 */
package com.ralvanex.mobile.activity;

import android.annotation.TargetApi;
import android.app.ActivityGroup;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TabHost;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.lib.StatusBarHelper;

@SuppressWarnings("deprecation")
public class MainFrameActivity extends ActivityGroup {

	/**
	 * Marker view found inside the cart tab's indicator; only setTabIndexVisible changes its
	 * visibility.
	 */
	View tabIndexView;
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(connectivityReceiver);
		unregisterReceiver(updateReceiver);
	}

	/**
	 * Sets or clears only the translucent-status bit and leaves the other window flags as they
	 * were. TargetApi only quiets lint, so callers must make the KITKAT check themselves, as
	 * onCreate does.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	protected void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

	View tabHomeView;

	View tabClassesView;

	View tabCartView;

	View tabPersonalView;
	
	ImageView tabHomeIcon;

	ImageView tabClassesIcon;

	ImageView tabCartIcon;

	ImageView tabPersonalIcon;

	protected StatusBarHelper statusBarHelper;
	
	@SuppressWarnings("rawtypes")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setStatusBarTintEnabled(true, this);
		
		// All four tabs inflate the same tab layout and differ only in the background drawable set
		// on its tab_label image.
		tabHomeView = LayoutInflater.from(this).inflate(R.layout.tab, null);
		tabHomeIcon = (ImageView) tabHomeView.findViewById(R.id.tab_label);
		tabHomeIcon.setBackgroundResource(R.drawable.tab00);
		tabClassesView = LayoutInflater.from(this).inflate(R.layout.tab, null);
		tabClassesIcon = (ImageView) tabClassesView.findViewById(R.id.tab_label);
		tabClassesIcon.setBackgroundResource(R.drawable.tab11);
		tabCartView = LayoutInflater.from(this).inflate(R.layout.tab, null);
		tabCartIcon = (ImageView) tabCartView.findViewById(R.id.tab_label);
		// Only the cart tab's marker is kept, so the update broadcast affects that tab alone.
		tabIndexView = tabCartView.findViewById(R.id.tab_indxe);
		tabCartIcon.setBackgroundResource(R.drawable.tab21);
		tabPersonalView = LayoutInflater.from(this).inflate(R.layout.tab, null);
		tabPersonalIcon = (ImageView) tabPersonalView.findViewById(R.id.tab_label);
		tabPersonalIcon.setBackgroundResource(R.drawable.tab31);
		
		// setup must get the local activity manager before any addTab, because each tab's content
		// is an Intent launched as an embedded activity.
		tabHost = (TabHost) findViewById(R.id.tabhost);
		tabHost.setup(getLocalActivityManager());
		// Tags "0" to "3" follow the order in which the tabs are added, which is also their index.
		tabHost.addTab(tabHost
				.newTabSpec("0")
				.setIndicator(tabHomeView)
				.setContent(new Intent(this, IndexActivity.class)));
		tabHost.addTab(tabHost
				.newTabSpec("1")
				.setIndicator(tabClassesView)
				.setContent(new Intent(this, ClassesActivity.class)));
		tabHost.addTab(tabHost
				.newTabSpec("2")
				.setIndicator(tabCartView)
				.setContent(new Intent(this, ShoppingCartActivity.class)));
		tabHost.addTab(tabHost
				.newTabSpec("3")
				.setIndicator(tabPersonalView)
				.setContent(new Intent(this, PersonalCenterActivity.class)));
    	tabHost.setOnTabChangedListener(new MainTabChangeListener(this));
    	
    	
    	
    	IntentFilter networkFilter = new IntentFilter();
    	networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Connectivity broadcasts go to the receiver built in the field initializer, which already
		// holds this activity.
		registerReceiver(connectivityReceiver, networkFilter);
		
		this.updateReceiver = new UpdateReceiver();
		IntentFilter updateFilter = new IntentFilter();
		updateFilter.addAction("android.intent.action.ralvanex_update");
		registerReceiver(updateReceiver, updateFilter);
	}
    
	BroadcastReceiver connectivityReceiver = new NetworkStateReceiver(this);
	UpdateReceiver updateReceiver;
	
	class UpdateReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A broadcast without the "show" extra counts as false and hides the marker.
			boolean showTab = intent.getBooleanExtra("show", false);
			setTabIndexVisible(showTab);
		}
		
	}

	public static TabHost tabHost;

	/**
	 * Keeps the marker and BaseApplication.enabled in step: VISIBLE goes with true, and GONE,
	 * which also frees the layout space, goes with false.
	 */
	final void setTabIndexVisible(boolean visible) {
		if(visible) {
			tabIndexView.setVisibility(View.VISIBLE);
			BaseApplication.enabled = true;
		} else {
			tabIndexView.setVisibility(View.GONE);
			BaseApplication.enabled = false;
		}
	}
}
