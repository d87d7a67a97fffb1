/*
 * Feeds each link in ROUTES to four entry points, a home page tap, a banner click, a tap in a
 * topic page and a scanned code, and checks which screen each one opens, or that none does. check
 * walks the table for one column. For home taps, opens also builds the started screen and checks
 * the address its WebView loads. Further asserts check the extras the routing copies from a link:
 * title, search name, url and goods id.
 */
package com.ralvanex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.Result;
import com.ralvanex.mobile.AppTest;
import com.ralvanex.mobile.data.ADInfo;

import app.network.ApiUrls;

import java.util.function.Function;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Links in the home page, banners, topic pages and scanned codes open the app's own screens. */
public class LinkRoutingTest extends AppTest {

    private static final String WEB = "https://www.mall.example/web_/index.php?act=";
    /**
     * A percent-encoded title parameter, which the tests expect back decoded in the title extra.
     */
    private static final String TITLE = "&title=%E5%B1%B1%E8%B4%A7";

    /** A link, then the screen opened for it from the home page, a banner, a topic page, a scan ("" none). */
    private static final String[][] ROUTES = {
        {WEB + "goods&op=goods_list&tese_id=2" + TITLE, "GoodList", "GoodList", "GoodList", "AboutContent"},
        {WEB + "goods&op=goods_list&keyword=%E8%9C%82%E8%9C%9C", "SearchResult", "SearchResult", "SearchResult",
            "SearchResult"},
        {WEB + "goods&op=goods_list&gc_id=2", "GoodList", "GoodList", "GoodList", "GoodList"},
        {WEB + "special&op=special&special_id=3" + TITLE, "Topic", "Topic", "", "Topic"},
        {WEB + "activity&op=index&id=4", "Topic", "Topic", "", "Topic"},
        {WEB + "crowd_home", "PublicChipsList", "PublicChipsList", "PublicChipsList", "PublicChipsList"},
        {WEB + "goods&op=goods_detail&goods_id=3", "Goods", "Goods", "Goods", "Goods"},
        {WEB + "cms&op=list" + TITLE, "NewsList", "NewsList", "", "NewsList"},
        {WEB + "cms&op=show&article_id=1", "NewsContent", "NewsContent", "", "NewsContent"},
        {WEB + "privacy&op=other" + TITLE, "AboutContent", "AboutContent", "", "AboutContent"},
        {WEB + "member", "", "", "", ""},
    };

    /**
     * entry picks the column: 1 is home, 2 banner, 3 topic and 4 scan. An empty cell means open
     * must return null; otherwise the started intent's short class name must match. The link is
     * the assertion message, so a failure names its route.
     */
    private static void check(int entry, Function<String, Intent> open) {
        for (String[] route : ROUTES) {
            Intent intent = open.apply(route[0]);
            String screen = route[entry].isEmpty() ? null : ".activity." + route[entry] + "Activity";
            assertEquals(route[0], screen, intent == null ? null : intent.getComponent().getShortClassName());
        }
    }

    /** Opens the screen the intent names and checks the page its WebView loads. */
    private static Intent opens(Intent intent) throws Exception {
        // The class the intent names is loaded and set up with that same intent.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity shown = Robolectric.buildActivity(screen, intent).setup().get();
        // Screens started with a url load it; search screens get a name instead and load the
        // search address with that name appended.
        String page = intent.hasExtra("url") ? intent.getStringExtra("url")
                : ApiUrls.goodsSearchUrl + intent.getStringExtra("name");
        assertEquals(page, shadowOf(Pages.webView(shown)).getLastLoadedUrl());
        return intent;
    }

    @Test
    public void homePageLinksOpenTheirScreens() {
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class).setup().get();
        check(1, url -> {
            Intent intent = Pages.tap(home, url);
            try {
                // opens throws checked exceptions, which a Function cannot, so they are rethrown
                // wrapped in AssertionError.
                return intent == null ? null : opens(intent);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The member link opens no screen and loads in the home WebView itself, and as the last
        // row it leaves the last loaded address there.
        assertEquals(WEB + "member", shadowOf(home.indexWebView).getLastLoadedUrl());
        assertEquals("山货", Pages.tap(home, ROUTES[0][0]).getStringExtra("title"));
        assertEquals("蜂蜜", Pages.tap(home, ROUTES[1][0]).getStringExtra("name"));
        assertEquals("3", Pages.tap(home, ROUTES[6][0]).getStringExtra("id"));
        assertEquals("山货", Pages.tap(home, ROUTES[7][0]).getStringExtra("title"));
        // Without a title parameter the title extra falls back to a default title.
        assertEquals("示例商城", Pages.tap(home, WEB + "privacy&op=other").getStringExtra("title"));
        // a title left empty or badly escaped opens nothing, and the page stays
        assertNull(Pages.tap(home, WEB + "cms&op=list&title="));
        assertNull(Pages.tap(home, WEB + "privacy&op=other&title=%E5%B"));
    }

    @Test
    public void bannerLinksOpenTheirScreens() {
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Function<String, Intent> banner = url -> {
            ADInfo ad = new ADInfo();
            ad.setUrl(url);
            // onImageClick is called directly with an ADInfo that holds only the URL.
            home.bannerListener.onImageClick(ad, 0, null);
            return shadowOf(home).getNextStartedActivity();
        };
        check(2, banner);
        assertEquals("3", banner.apply(ROUTES[6][0]).getStringExtra("id"));
        assertEquals("示例商城", banner.apply(ROUTES[9][0]).getStringExtra("title"));
    }

    @Test
    public void topicPageLinksOpenTheirScreens() {
        TopicActivity topic = Robolectric.buildActivity(TopicActivity.class,
                new Intent().putExtra("url", ROUTES[3][0])).setup().get();
        // The topic page is opened on the special link, and per column 3 its topic, news and about
        // links open nothing.
        check(3, url -> Pages.tap(topic, url));
    }

    @Test
    public void scannedLinksOpenTheirScreens() {
        // Every media source is given empty media info, which the scanner's setup uses under
        // Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class).setup().get();
        home.qrButton.performClick();
        MipcaActivityCapture scanner = Robolectric.buildActivity(MipcaActivityCapture.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        Function<String, Intent> scan = text -> {
            // handleDecode receives a Result that carries only the text, which the scanner routes
            // as a link.
            scanner.handleDecode(new Result(text, null, null, null), null);
            return shadowOf(scanner).getNextStartedActivity();
        };
        check(4, scan);
        assertEquals("山货", scan.apply(ROUTES[0][0]).getStringExtra("title"));
        // A scanned category list link is passed on unchanged as the url extra.
        assertEquals(ROUTES[2][0], scan.apply(ROUTES[2][0]).getStringExtra("url"));
        // Empty text opens nothing and shows the scan failure toast.
        assertNull(scan.apply(""));
        assertEquals("扫描失败!", ShadowToast.getTextOfLatestToast());
        // A badly escaped title or an empty one opens nothing from a scan either.
        assertNull(scan.apply(WEB + "cms&op=list&title=%E5%B"));
        assertNull(scan.apply(WEB + "privacy&op=other&title="));
    }
}
