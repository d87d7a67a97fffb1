/*
 * Shows three swipeable tabbed pages built from the predeposit log, charge and cash fragments,
 * which PointPagerAdapter picks by position. onCreate turns on the translucent status bar when the
 * KITKAT check passes, creates the StatusBarHelper, binds the adapter to the pager and the
 * indicator to the pager, and wires the back button.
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

public class MyPointActivity extends FragmentActivity {

	protected StatusBarHelper statusBarHelper;
	
	/**
	 * Toggles only the translucent-status flag bit and leaves the other window flags unchanged.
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
		super.onCreate(savedInstanceState);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        statusBarHelper = new StatusBarHelper(this);
		setContentView(R.layout.my_point);
		PointPagerAdapter adapter = new PointPagerAdapter(getSupportFragmentManager());

		ViewPager pager = (ViewPager)findViewById(R.id.my_point_pager);
		pager.setAdapter(adapter);

		TabPageIndicator indicator = (TabPageIndicator)findViewById(R.id.my_point_indicator);
		indicator.setSelectedTextColor("#C02A2A");
		indicator.setViewPager(pager);
		
		backButton = (Button) findViewById(R.id.my_point_back_button);
		backButton.setOnClickListener(new MyPointBackListener(this));
	}
	
	Button backButton;

	class PointPagerAdapter extends FragmentPagerAdapter {
        public PointPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
        	// Positions 0, 1 and 2 map to the log, charge and cash fragments, and any other
        	// position falls back to the log fragment. getCount limits the positions to 0 through
        	// 2.
        	Fragment fragment;
        	switch(position) {
        	case 0:
        		fragment = PredepositLogFragment.newInstance();
        		break;
        	case 1: 
        		fragment = ChargeFragment.newInstance();
        		break;
        	case 2:
        		fragment = CashFragment.newInstance();
        		break;
    		default:
    			fragment = PredepositLogFragment.newInstance();
    			break;
        	}
        	return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same position order as getItem, so the third title labels the cash
            // fragment.
            return pointTitles[position % pointTitles.length].toUpperCase();
        }

        @Override
        public int getCount() {
            return pointTitles.length;
        }
    }

    /**
     * Three entries make getCount return 3. Adding a title adds a page that getItem serves with
     * the default log fragment until a matching case is added.
     */
    private static final String[] pointTitles = {  "账户余额", "充值明细", "充值卡余额", };

    private void startLogin(final String order) {
    	startActivityForResult(new Intent(this, LoginActivity.class),
                9);
    }
	
}
