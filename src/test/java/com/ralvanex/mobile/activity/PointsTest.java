/*
 * Follows the Me tab's points row into MyPointActivity and checks that each of its three pager
 * pages loads its predeposit web page with the login key. It then follows the log page's charge
 * button to ChargeActivity and back out.
 */
package com.ralvanex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvanex.mobile.AppTest;
import com.ralvanex.mobile.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PointsTest extends AppTest {

    /**
     * Each page's URL is this prefix, then the op name, then "&key=" and the login key.
     */
    private static final String WEB = "https://www.mall.example/web_/index.php?act=predeposit&op=";

    @Test
    public void theThreeTabsLoadTheirPagesWithTheKeyAndChargeOpens() throws Exception {
        String key = loggedIn();
        // Created only: its own profile load on resume is another job's.
        PersonalCenterActivity me = Robolectric.buildActivity(PersonalCenterActivity.class).create().get();
        me.findViewById(R.id.personalcenter_my_point).performClick();
        MyPointActivity points = Robolectric.buildActivity(MyPointActivity.class,
                shadowOf(me).getNextStartedActivity()).setup().get();
        // The indicator's first child holds the tab views, in pager order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) points.findViewById(R.id.my_point_indicator)).getChildAt(0);
        assertEquals("充值卡余额", ((TextView) tabs.getChildAt(2)).getText().toString());
        tabs.getChildAt(2).performClick();
        // Idling the main looper lets the page change and fragment creation from the tab click
        // finish before the fragments are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags each page's fragment with "android:switcher:", the pager's id,
        // a colon and the position. This is how positions 0 to 2 are found below.
        String tag = "android:switcher:" + R.id.my_point_pager + ":";
        PredepositLogFragment log = (PredepositLogFragment) points.getSupportFragmentManager().findFragmentByTag(tag + 0);
        ChargeFragment charge = (ChargeFragment) points.getSupportFragmentManager().findFragmentByTag(tag + 1);
        CashFragment cash = (CashFragment) points.getSupportFragmentManager().findFragmentByTag(tag + 2);
        // Position 0 loads op pd_log_list, position 1 op index and position 2 op pd_cash_list, all
        // with the same key.
        assertEquals(WEB + "pd_log_list&key=" + key, shadowOf(log.webView).getLastLoadedUrl());
        assertEquals(WEB + "index&key=" + key, shadowOf(charge.webView).getLastLoadedUrl());
        assertEquals(WEB + "pd_cash_list&key=" + key, shadowOf(cash.webView).getLastLoadedUrl());

        // The log page's charge button (hidden by the app) opens the charge screen.
        log.getView().findViewById(R.id.point_button).performClick();
        Intent next = shadowOf(points).getNextStartedActivity();
        assertEquals(ChargeActivity.class.getName(), next.getComponent().getClassName());
        ChargeActivity chargeScreen = Robolectric.buildActivity(ChargeActivity.class, next).setup().get();
        // The back button finishes the charge screen.
        chargeScreen.backButton.performClick();
        assertTrue(chargeScreen.isFinishing());
    }

}
