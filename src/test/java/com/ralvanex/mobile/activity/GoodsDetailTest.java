/*
 * Opens GoodsActivity the way a user does, by tapping a detail link inside GoodListActivity, then
 * checks how the goods page passes on the quantity, follows its description and store links, and
 * shares its address. Pages.tap hands a link to an activity's WebView client and returns the
 * intent that was started, or null when nothing opened. Pages.links lists the links the test
 * server's page holds for a URL.
 */
package com.ralvanex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.ralvanex.mobile.AppTest;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GoodsDetailTest extends AppTest {

    private static final String WEB = "https://www.mall.example/web_/index.php?";

    /**
     * The list is built only to turn the link into the intent a real tap makes, so GoodsActivity
     * gets the url and id extras the list chooses.
     */
    private GoodsActivity open(String goodsId) {
        GoodListActivity list = Robolectric.buildActivity(GoodListActivity.class,
                new Intent().putExtra("url", WEB + "act=goods&op=goods_list")).setup().get();
        Intent goods = Pages.tap(list, WEB + "act=goods&op=goods_detail&goods_id=" + goodsId);
        return Robolectric.buildActivity(GoodsActivity.class, goods).setup().get();
    }

    @Test
    public void theQuantityThePageSetsGoesToTheCart() throws Exception {
        loggedIn();
        GoodsActivity goods = open("3");
        assertEquals(WEB + "act=goods&op=goods_detail&goods_id=3", shadowOf(goods.webView).getLastLoadedUrl());
        ((GoodsActivity.JsBridge) shadowOf(goods.webView).getJavascriptInterface("ralvanex")).changeNumber(2);
        // changeNumber on the page's JavaScript bridge sets the quantity, so the cart line carries
        // goods_num 2 for goods 3.
        goods.addCartButton.performClick();
        waitFor(() -> !server.state().getJSONArray("carts").isEmpty());
        JSONObject line = server.state().getJSONArray("carts").getJSONObject(0);
        assertEquals(3, line.getIntValue("goods_id"));
        assertEquals(2, line.getIntValue("goods_num"));
    }

    @Test
    public void theDescriptionAndStoreLinksOpenTheirPages() throws Exception {
        GoodsActivity goods = open("1");
        // In the server's page the description link comes first and the store link second.
        List<String> links = Pages.links(server, goods.webView.getUrl());
        Intent body = Pages.tap(goods, links.get(0));
        assertEquals(GoodsDetailsActivity.class.getName(), body.getComponent().getClassName());
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class, body).setup().get();
        assertEquals(WEB + "act=goods&op=goods_body&goods_id=1", shadowOf(details.webView).getLastLoadedUrl());

        Intent store = Pages.tap(goods, links.get(1));
        // The store name travels as an extra and becomes the shop screen's title, and the shop
        // loads the url extra as is.
        assertEquals("自营旗舰店", store.getStringExtra("name"));
        StoreGoodListActivity shop = Robolectric.buildActivity(StoreGoodListActivity.class, store).setup().get();
        assertEquals("自营旗舰店", shop.nameView.getText().toString());
        assertEquals(store.getStringExtra("url"), shadowOf(shop.webView).getLastLoadedUrl());
        List<String> shopGoods = Pages.links(server, store.getStringExtra("url"));
        // The shop page lists four goods, and the third of them has id 5.
        assertEquals(4, shopGoods.size());
        assertEquals("5", Pages.tap(shop, shopGoods.get(2)).getStringExtra("id"));

        // a store link without a name opens nothing; another goods in the page becomes the one bought
        assertNull(Pages.tap(goods, WEB + "act=store&op=index&store_id=2"));
        assertNull(Pages.tap(goods, WEB + "act=goods&op=goods_detail&goods_id=2"));
        // The tapped goods id replaces goodsId in the open page.
        assertEquals("2", goods.goodsId);
    }

    @Test
    public void shareSendsThePageAddress() {
        // The share button wraps a send intent in a chooser, and the send intent's EXTRA_TEXT is
        // the detail URL the page loaded.
        GoodsActivity goods = open("1");
        goods.shareButton.performClick();
        Intent chooser = shadowOf(goods).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(WEB + "act=goods&op=goods_detail&goods_id=1", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
