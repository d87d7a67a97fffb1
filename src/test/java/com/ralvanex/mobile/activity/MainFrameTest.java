/*
 * Drives the tab frame under Robolectric: tab icons and the cart badge, the two-press back exit
 * from a tab screen, and what the frame does on connectivity broadcasts. Each test gets a fresh
 * frame from the field initializer, but the tabs are reached through the static
 * MainFrameActivity.tabHost, so the frame built last owns them. Network state is faked by filling
 * the shadow ConnectivityManager and then sending the connectivity broadcast. The frame answers a
 * loss with a dialog and a return with page reloads in the tabs that are still open.
 */
package com.ralvanex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.ralvanex.mobile.AppTest;
import com.ralvanex.mobile.R;

import app.network.ApiUrls;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class MainFrameTest extends AppTest {

    /**
     * JUnit makes a new instance for each test, so every test starts with its own frame; setup()
     * runs the lifecycle through to a resumed, visible activity.
     */
    private final MainFrameActivity frame = Robolectric.buildActivity(MainFrameActivity.class).setup().get();

    private static int icon(View view) {
        // Tab icons are told apart by the resource their background drawable was inflated from,
        // which the drawable's shadow records.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void switchingTabsSwapsTheIconsAndTheCartBadgeFollowsTheBroadcast() {
        // Selecting tab 1 must change the backgrounds of both the home and the classes icons.
        MainFrameActivity.tabHost.setCurrentTab(1);
        assertEquals(R.drawable.tab01, icon(frame.tabHomeIcon));
        assertEquals(R.drawable.tab10, icon(frame.tabClassesIcon));

        // The badge appears only after the frame's receiver has handled this broadcast, hence the
        // wait; opening the cart tab then hides it again.
        frame.sendBroadcast(new Intent("android.intent.action.ralvanex_update").putExtra("show", true));
        waitFor(() -> frame.tabIndexView.getVisibility() == View.VISIBLE);
        MainFrameActivity.tabHost.setCurrentTab(2);
        assertEquals(R.drawable.tab20, icon(frame.tabCartIcon));
        assertEquals(View.GONE, frame.tabIndexView.getVisibility());
    }

    @Test
    public void backTwiceInATabLeavesTheApp() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Parented to the frame, as a tab's screen is inside the tab host.
        shadowOf(index).setParent(frame);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        index.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The first press only warns with a toast and does not leave.
        waitFor(() -> "再按一次退出程序".equals(ShadowToast.getTextOfLatestToast()));

        // The second press ends the process through System.exit. A security manager that throws on
        // checkExit turns that exit into a catchable exception. Its empty checkPermission lets
        // every other check pass, including restoring the previous manager in finally.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            index.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the second back press must leave");
        } catch (SecurityException expected) {
            // The screen must already be finishing when the exit is attempted.
            assertTrue(index.isFinishing());
        } finally {
            System.setSecurityManager(previous);
        }
    }

    /**
     * Wi-Fi follows the flag while mobile data is always reported down, so the flag alone decides
     * whether any network is up; the broadcast makes the frame read the state again.
     */
    private void network(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) frame.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.DetailedState detail = connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED;
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(detail, ConnectivityManager.TYPE_WIFI, 0, true, state));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        frame.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void losingTheNetworkWarnsAndRegainingItReloadsThePagesOfOpenTabsOnly() {
        ActivityController<IndexActivity> indexTab = Robolectric.buildActivity(IndexActivity.class).setup();
        ActivityController<ClassesActivity> classesTab = Robolectric.buildActivity(ClassesActivity.class).setup();
        IndexActivity index = indexTab.get();
        ClassesActivity classes = classesTab.get();
        network(false);
        waitFor(() -> dialogText() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您的网络出问题了", dialogText());
        // The negative button only dismisses the warning.
        dialog.findViewById(R.id.btn_neg).performClick();
        // The classes page is blanked so that its reload on reconnect can be seen.
        classes.webView.loadUrl("about:blank");

        network(true);
        // On reconnect each open tab reloads its own start page: home the mobile base URL, classes
        // the goods-class URL.
        waitFor(() -> ApiUrls.mobileBaseUrl.equals(shadowOf(index.indexWebView).getLastLoadedUrl()));
        assertEquals(ApiUrls.webGoodsClassUrl, shadowOf(classes.webView).getLastLoadedUrl());

        // With both tab screens destroyed and blanked, the frame's own connect broadcast must
        // leave them untouched; idling the main looper delivers it before the asserts.
        indexTab.destroy();
        classesTab.destroy();
        index.indexWebView.loadUrl("about:blank");
        classes.webView.loadUrl("about:blank");
        frame.sendBroadcast(new Intent("android.intent.action.ralvanex_network_connect"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("about:blank", shadowOf(index.indexWebView).getLastLoadedUrl());
        assertEquals("about:blank", shadowOf(classes.webView).getLastLoadedUrl());
    }

    @Test
    public void exitInTheNetworkDialogClosesTheFrame() {
        network(false);
        waitFor(() -> "您的网络出问题了".equals(dialogText()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        // The positive button of the network dialog finishes the frame itself.
        assertTrue(frame.isFinishing());
    }
}
