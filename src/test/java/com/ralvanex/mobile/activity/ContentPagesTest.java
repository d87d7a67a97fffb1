/*
 * Follows the content screens from where users reach them: a notice link on home to the news list
 * and then an article, About from Me through to the privacy page, and the message list, which
 * first sends a guest to login. Links are fed straight to each WebViewClient's
 * shouldOverrideUrlLoading. next checks which screen the resulting intent starts before the test
 * builds that screen with it. Results are read from the shadow WebView's last loaded URL and from
 * the screens' title views.
 */
package com.ralvanex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.webkit.WebView;

import com.ralvanex.mobile.AppTest;

import app.network.ApiUrls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** News and notices, about and privacy, messages. */
public class ContentPagesTest extends AppTest {

    /**
     * Common prefix of the routed web links; only the query differs per link.
     */
    private static final String WEB = "https://www.mall.example/web_/index.php?";

    private static Intent next(Activity a, Class<?> expected) {
        // Fails the test when the started activity is of another class, so each hop checks its
        // destination.
        Intent i = nextStarted(a);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    private static String loaded(WebView w) {
        return shadowOf(w).getLastLoadedUrl();
    }

    @Test
    public void aNoticeLinkOnHomeOpensTheListAndAnArticleFromIt() {
        // Only created, since the link is routed by hand and the home page need not load.
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class).create().get();
        String list = WEB + "act=cms&op=list&ac_id=1&title=%E5%85%AC%E5%91%8A";
        shadowOf(home.indexWebView).getWebViewClient().shouldOverrideUrlLoading(home.indexWebView, list);
        NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class, next(home, NewsListActivity.class))
                .setup().get();
        // The news screen takes its heading from the link's title parameter.
        assertEquals("公告", news.titleView.getText().toString());
        // The list loads the very URL that was tapped.
        assertEquals(list, loaded(news.webView));
        String article = WEB + "act=cms&op=show&article_id=3";
        shadowOf(news.webView).getWebViewClient().shouldOverrideUrlLoading(news.webView, article);
        NewsContentActivity content = Robolectric.buildActivity(NewsContentActivity.class,
                next(news, NewsContentActivity.class)).setup().get();
        assertEquals(article, loaded(content.webView));
    }

    @Test
    public void aboutOpensFromMeAndLeadsToThePrivacyPage() {
        PersonalCenterActivity me = Robolectric.buildActivity(PersonalCenterActivity.class).create().get();
        me.aboutLayout.performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next(me, AboutActivity.class)).setup().get();
        assertEquals(ApiUrls.aboutUrl, loaded(about.webView));
        assertEquals("Version 1.0", about.versionText.getText().toString());
        about.privacyButton.performClick();
        AboutContentActivity privacy = Robolectric.buildActivity(AboutContentActivity.class,
                next(about, AboutContentActivity.class)).setup().get();
        assertEquals("隐私协议", privacy.titleText.getText().toString());
        assertEquals(ApiUrls.privacyIndexUrl, loaded(privacy.webView));
        // A goods detail link inside the privacy page opens the goods screen with the trailing id,
        // here 4.
        shadowOf(privacy.webView).getWebViewClient().shouldOverrideUrlLoading(privacy.webView,
                ApiUrls.goodsDetailUrl + "4");
        assertEquals("4", next(privacy, GoodsActivity.class).getStringExtra("id"));
    }

    @Test
    public void messagesNeedALoginAndLoadWithTheKey() throws Exception {
        PersonalCenterActivity me = Robolectric.buildActivity(PersonalCenterActivity.class).create().get();
        me.messageLayout.performClick();
        // As a guest the row leads to login; after logging in the same tap opens the messages.
        next(me, LoginActivity.class);
        String key = loggedIn();
        me.messageLayout.performClick();
        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class,
                next(me, MessageListActivity.class)).setup().get();
        // The message URL is the base followed by the login key.
        assertEquals(ApiUrls.messageUrl + key, loaded(messages.webView));
        WebView web = messages.webView;
        // Page start shows a progress dialog with the loading message, and page finish dismisses
        // it.
        shadowOf(web).getWebViewClient().onPageStarted(web, loaded(web), null);
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("正在加载", shadowOf(loading).getMessage().toString());
        shadowOf(web).getWebViewClient().onPageFinished(web, loaded(web));
        assertFalse(loading.isShowing());
    }
}
