/*
 * Checks that GoodListActivity loads the URL it is given, shows the fixed list title, and turns a
 * tap on a goods link into a GoodsActivity intent carrying the detail URL and the id. The list's
 * WebView also navigates to the tapped page, and the test checks that it steps back exactly once
 * after that load finishes and not on a later load.
 */
package com.ralvanex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ralvanex.mobile.AppTest;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GoodsListTest extends AppTest {

    private static final String RICE = "https://www.mall.example/web_/index.php?act=goods&op=goods_list&gc_id=1";

    @Test
    public void aGoodsLinkInTheListOpensTheGoodsPage() throws Exception {
        GoodListActivity list = Robolectric.buildActivity(GoodListActivity.class,
                new Intent().putExtra("url", RICE)).setup().get();
        assertEquals("商品列表", list.titleView.getText().toString());
        assertEquals(RICE, shadowOf(list.webView).getLastLoadedUrl());
        List<String> links = Pages.links(server, RICE);
        assertEquals(2, links.size());
        shadowOf(list.webView).performSuccessfulPageLoadClientCallbacks(); // loads now finish
        // canGoBack is forced true so that goBack has history to act on.
        shadowOf(list.webView).setCanGoBack(true);
        Intent goods = Pages.tap(list, links.get(1));
        assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("https://www.mall.example/web_/index.php?act=goods&op=goods_detail&goods_id=2",
                goods.getStringExtra("url"));
        assertEquals("2", goods.getStringExtra("id"));
        // the goods page, loaded behind, steps back to the list once it finishes; a later load stays
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper lets the finished load trigger exactly one goBack.
        assertEquals(1, shadowOf(list.webView).getGoBackInvocations());
        list.webView.loadUrl(RICE);
        shadowOf(Looper.getMainLooper()).idle();
        // Loading the list again after that does not add another goBack.
        assertEquals(1, shadowOf(list.webView).getGoBackInvocations());
    }
}
