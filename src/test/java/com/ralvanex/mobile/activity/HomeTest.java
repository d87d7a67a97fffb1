/*
 * Exercises IndexActivity: its WebView home page, the top and activity image banners and the hot
 * goods grid fed from the test server's JSON state, pull to refresh, and the error page. Banners
 * and goods arrive asynchronously, so the tests poll with waitFor, and clock movement matters
 * because the top banner advances by itself. When the server cannot be reached, the activity hides
 * the banners and the hot goods section.
 */
package com.ralvanex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralvanex.mobile.AppTest;
import com.ralvanex.mobile.R;

import app.network.ApiUrls;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTest {

    /**
     * The banner view keeps its ViewPager under pager_banner, and the adapter stays null until the
     * banner items have been loaded.
     */
    private static ViewPager pager(View banner) {
        return (ViewPager) banner.findViewById(R.id.pager_banner);
    }

    /**
     * Reads the name text of the child at position i in the hot goods grid.
     */
    private static String name(ViewGroup grid, int i) {
        return ((TextView) grid.getChildAt(i).findViewById(R.id.item_sale_goods_name)).getText().toString();
    }

    /**
     * Dispatches a downward drag at x 100, from y 10 to y 400 over 30 ms, which the refresh layout
     * takes as a pull.
     */
    private static void pullDown(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 60, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 400, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    @Test
    public void homeShowsItsPageBannersAndHotGoodsAndRefreshes() {
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class).setup().get();
        assertEquals(ApiUrls.homeUrl, shadowOf(home.indexWebView).getLastLoadedUrl());
        // waitFor moves the clock on, so the banner is checked as soon as it comes, before it scrolls by itself
        waitFor(() -> pager(home.topBanner).getAdapter() != null);
        // viewGroup holds one child per banner item, so two top banners give two children.
        assertEquals(2, ((ViewGroup) home.topBanner.findViewById(R.id.viewGroup)).getChildCount());
        // the first top banner shows, and a tap opens its link
        JSONObject first = server.state().getJSONArray("top_banners").getJSONObject(0);
        // The first top banner sits at pager item 1.
        assertEquals(1, pager(home.topBanner).getCurrentItem());
        // Each page's view is tagged with the full address of its image on the test server, so
        // findViewWithTag finds the first banner.
        home.topBanner.findViewWithTag("http://127.0.0.1:" + server.port() + "/upload/" + first.getString("image"))
                .performClick();
        Intent goods = shadowOf(home).getNextStartedActivity();
        assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
        // The url extra is the banner's link on the same host, and the id comes from that link.
        assertEquals("http://127.0.0.1:" + server.port() + first.getString("url"), goods.getStringExtra("url"));
        assertEquals("1", goods.getStringExtra("id"));
        // after 2.5 s it moves on by itself
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertEquals(2, pager(home.topBanner).getCurrentItem());

        waitFor(() -> home.hotGoodsGrid.getChildCount() == 3 && pager(home.activityBanner).getAdapter() != null);
        assertEquals("东北大米 5kg", name(home.hotGoodsGrid, 0));
        assertEquals("野生蜂蜜 500g", name(home.hotGoodsGrid, 1));
        assertEquals(1, ((ViewGroup) home.activityBanner.findViewById(R.id.viewGroup)).getChildCount());
        // Tapping the third goods in the grid starts a page for id 5.
        home.hotGoodsGrid.getChildAt(2).performClick();
        assertEquals("5", shadowOf(home).getNextStartedActivity().getStringExtra("id"));

        // pulling down reloads the page and fetches the hot goods again
        server.state().getJSONArray("hot_goods").remove(0);
        pullDown(home.refreshLayout);
        // The pull causes exactly one WebView reload, and the refetched grid then holds two goods,
        // starting with the one that was second.
        assertEquals(1, shadowOf(home.indexWebView).getReloadInvocations());
        waitFor(() -> home.hotGoodsGrid.getChildCount() == 2);
        assertEquals("野生蜂蜜 500g", name(home.hotGoodsGrid, 0));
    }

    @Test
    public void withoutTheServerBannersAndHotGoodsHide() {
        // Pointing mall.server at port 1 on loopback makes every fetch fail.
        System.setProperty("mall.server", "http://127.0.0.1:1");
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> home.topBanner.getVisibility() == View.GONE && home.activityBanner.getVisibility() == View.GONE
                && home.hotGoodsLayout.getVisibility() == View.GONE);
    }

    @Test
    public void anEmptyBannerListHidesThatBanner() {
        server.state().getJSONArray("activity_banners").clear();
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // With an empty activity banner list only that banner hides, and the top banner still
        // loads.
        waitFor(() -> home.activityBanner.getVisibility() == View.GONE && pager(home.topBanner).getAdapter() != null);
        assertEquals(View.VISIBLE, home.topBanner.getVisibility());
    }

    @Test
    public void aPageErrorShowsThe404PageAndATapLoadsHomeAgain() {
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class).setup().get();
        home.indexWebView.loadUrl("about:blank");
        // An error reported for the home URL shows errorWebView, loaded with the bundled 404
        // asset.
        shadowOf(home.indexWebView).getWebViewClient().onReceivedError(home.indexWebView, -2, "offline", ApiUrls.homeUrl);
        assertEquals(View.VISIBLE, home.errorWebView.getVisibility());
        assertEquals("file:///android_asset/404.html", shadowOf(home.errorWebView).getLastLoadedUrl());
        long t = SystemClock.uptimeMillis();
        // A single ACTION_DOWN on the error view hides it and loads the home URL again.
        home.errorWebView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.GONE, home.errorWebView.getVisibility());
        assertEquals(ApiUrls.homeUrl, shadowOf(home.indexWebView).getLastLoadedUrl());
    }
}
