/*
 * Drives GoodsActivity in Robolectric against the shared test server and checks favourites, the
 * relogin path and add to cart by reading the server's recorded state. Each test opens the page
 * through open, clicks its buttons, then polls with waitFor until the asynchronous reply changes
 * the view. Login state comes from the AppTest helpers: loggedIn gives the app a member key, and
 * the tests expect that a later serverLogin makes the server treat that key as used elsewhere.
 */
package com.ralvanex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.ralvanex.mobile.AppTest;
import com.ralvanex.mobile.R;

import app.network.ApiUrls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Favourites (check, add, remove, list) and add to cart from the goods page. */
public class GoodsActivityTest extends AppTest {

    /**
     * Builds the intent a goods link would make: the url extra is the detail address with the id
     * appended, and the id also goes alone in its own extra. setup runs create, start and resume,
     * so the page's own favourite check starts at once.
     */
    private GoodsActivity open(String id) {
        Intent intent = new Intent().putExtra("url", ApiUrls.goodsDetailUrl + id).putExtra("id", id);
        return Robolectric.buildActivity(GoodsActivity.class, intent).setup().get();
    }

    @Test
    public void aMemberAddsAndRemovesAFavourite() throws Exception {
        // Favourited first by another client, so the page's own check has a reply to wait for.
        post("member_favorites&op=favorites_add", "key=" + loggedIn() + "&goods_id=3");
        GoodsActivity goods = open("3");
        // The page must show the favourited state before the clicks, so the first click removes
        // the favourite and the second adds it back.
        waitFor(() -> goods.favorited);
        goods.favoriteButton.performClick();
        // The button label flips only after the server replies; goods 3 was the only favourite, so
        // the array is then empty.
        waitFor(() -> "收藏".contentEquals(goods.favoriteButton.getText()));
        assertTrue(server.state().getJSONArray("favorites").isEmpty());
        goods.favoriteButton.performClick();
        waitFor(() -> "取消".contentEquals(goods.favoriteButton.getText()));
        // The re-added favourite is the only entry, at index 0, with goods_id 3.
        JSONArray favs = server.state().getJSONArray("favorites");
        assertEquals(3, favs.getJSONObject(0).getIntValue("goods_id"));
    }

    @Test
    public void aGuestGetsNoReloginDialogAndIsSentToLogin() throws Exception {
        // With no login key the check shows no dialog, and both buttons go straight to
        // LoginActivity.
        GoodsActivity goods = open("1");
        waitFor(() -> "收藏".contentEquals(goods.favoriteButton.getText()));
        assertNull(ShadowDialog.getLatestDialog());
        goods.favoriteButton.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(goods).getComponent().getClassName());
        goods.addCartButton.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(goods).getComponent().getClassName());
    }

    @Test
    public void aKeyUsedElsewhereGetsTheReloginDialogOnOpeningAndOnAdding() throws Exception {
        // loggedIn hands the app a key, and the server login that follows leaves that key stale,
        // so both the opening check and the add are expected to meet the relogin dialog.
        loggedIn();
        serverLogin();
        GoodsActivity goods = open("1");
        waitFor(() -> dialogText() != null);
        assertEquals("您的账号已在别的设备登录，请重新登录", dialogText());
        Dialog check = ShadowDialog.getLatestDialog();
        // btn_pos on the relogin dialog sends the user to LoginActivity.
        check.findViewById(R.id.btn_pos).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(goods).getComponent().getClassName());
        goods.addCartButton.performClick();
        // The second dialog has the same text as the first, so it is told apart from check by
        // identity.
        waitFor(() -> ShadowDialog.getLatestDialog() != check && dialogText() != null);
        assertEquals("您的账号已在别的设备登录，请重新登录", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(goods).getComponent().getClassName());
        // The refused add leaves the server's cart empty.
        assertTrue(server.state().getJSONArray("carts").isEmpty());
    }

    @Test
    public void theFavouritesListOpensFromMeWithTheKeyAndRoutesGoods() throws Exception {
        String key = loggedIn();
        // Only create is run, which is enough for the click listener on favoriteLayout.
        PersonalCenterActivity me = Robolectric.buildActivity(PersonalCenterActivity.class).create().get();
        me.favoriteLayout.performClick();
        Intent intent = shadowOf(me).getNextStartedActivity();
        assertEquals(FavoriteActivity.class.getName(), intent.getComponent().getClassName());
        FavoriteActivity list = Robolectric.buildActivity(FavoriteActivity.class, intent).setup().get();
        // The favourites list address is the list URL with the raw key appended.
        assertEquals(ApiUrls.favoriteListUrl + key, shadowOf(list.webView).getLastLoadedUrl());
        String link = ApiUrls.goodsDetailUrl + "5";
        // Calling the client's shouldOverrideUrlLoading with a detail link acts as a tap; the list
        // starts GoodsActivity with the id taken from the end of the link.
        shadowOf(list.webView).getWebViewClient().shouldOverrideUrlLoading(list.webView, link);
        Intent goods = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("5", goods.getStringExtra("id"));
    }

    @Test
    public void addToCartConfirmsAndShowsTheCartBadge() throws Exception {
        loggedIn();
        // The frame is built first so its tab badge can be seen to change when the cart grows.
        MainFrameActivity frame = Robolectric.buildActivity(MainFrameActivity.class).setup().get();
        GoodsActivity goods = open("1");
        // quantity is set directly, and the server's cart line then records goods_num 2.
        goods.quantity = 2;
        goods.addCartButton.performClick();
        waitFor(() -> dialogText() != null);
        assertEquals("添加成功,您可以继续添加,也可以前往购物车支付", dialogText());
        assertEquals(View.VISIBLE, goods.carIndexView.getVisibility());
        // The frame's badge turns visible only after a further asynchronous step, so it is polled
        // rather than asserted at once.
        waitFor(() -> frame.tabIndexView.getVisibility() == View.VISIBLE);
        assertEquals(2, server.state().getJSONArray("carts").getJSONObject(0).getIntValue("goods_num"));
    }

    @Test
    public void addToCartBeyondTheStockShowsTheRefusal() throws Exception {
        loggedIn();
        // The test server holds too little stock of goods 6, and its refusal arrives as a toast
        // instead of the confirm dialog.
        GoodsActivity goods = open("6");
        goods.addCartButton.performClick();
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.state().getJSONArray("carts").isEmpty());
    }
}
