/*
 * Base activity that makes the back key a double-press exit when it is hosted inside a parent
 * activity. Without a parent it keeps the default key handling.
 */
package com.ralvanex.mobile.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

/**
 * 活动基类
 * <p/>
 *
 */
public class BaseTabActivity extends ImmerseStatusBarActivity {
    public long lastBackPressTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (this.getParent() == null) {
            result = super.onKeyDown(keyCode, event);
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // A back press within 2000 ms of the previous one finishes and ends the process;
                // otherwise the toast shows and the window restarts. Example: presses at 0 ms and
                // 1500 ms exit, while presses at 0 ms and 2500 ms only toast.
                if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    finish();
                    System.exit(0);
                    System.gc();
                }
            } else {
                result = super.onKeyDown(keyCode, event);
            }
        }
        return result;
    }
}
