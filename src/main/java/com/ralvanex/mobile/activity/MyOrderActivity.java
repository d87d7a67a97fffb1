/*
 * Shows the user's orders as swipeable tabbed pages, one fragment per order-type filter.
 * orderTypes and orderTitles are parallel arrays: page i passes orderTypes[i] to its fragment and
 * is labelled orderTitles[i], and the page count comes from the titles. The "index" extra picks
 * the page shown first.
 */
package com.ralvanex.mobile.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.lib.StatusBarHelper;
import com.viewpagerindicator.TabPageIndicator;

public class MyOrderActivity extends FragmentActivity {

	protected StatusBarHelper statusBarHelper;

	/**
	 * Toggles only the translucent-status flag bit and leaves the rest of the window flags
	 * unchanged.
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
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        statusBarHelper = new StatusBarHelper(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_order);
		OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager());

		ViewPager pager = (ViewPager)findViewById(R.id.my_order_pager);
		pager.setAdapter(adapter);

		TabPageIndicator indicator = (TabPageIndicator)findViewById(R.id.my_order_indicator);
		indicator.setSelectedTextColor("#C02A2A");
		indicator.setViewPager(pager);
		
		backButton = (Button) findViewById(R.id.my_order_back_button);
		backButton.setOnClickListener(new MyOrderBackListener(this));
		
		// A missing "index" extra gives 0, the first page. Setting the item on the indicator also
		// moves the ViewPager it was bound to.
		indicator.setCurrentItem(getIntent().getIntExtra("index", 0));
	}
	
	Button backButton;

	class OrderPagerAdapter extends FragmentPagerAdapter {
		FragmentManager fragmentManager;
        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
        	// The modulo keeps the index inside orderTypes; with four entries, position 5 would
        	// map to 1. getCount returns 4, so in practice positions run from 0 to 3.
        	return OrderStateListFragment.newInstance((orderTypes[position % orderTypes.length]));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return orderTitles[position % orderTitles.length].toUpperCase();
        }

        @Override
        public int getCount() {
            return orderTitles.length;
        }
    }
    /**
     * Both arrays must stay the same length and in the same order, since each position reads from
     * both on its own.
     */
    private static final String[] orderTypes = { "0,10,20,30,40", "20", "10", "30"};
    private static final String[] orderTitles = { "全部订单", "待发货", "待付款", "待收货"};

    private void startLogin(final String order) {
    	startActivityForResult(new Intent(this, LoginActivity.class),
                9);
    }
}
