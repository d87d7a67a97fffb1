package com.ralvanex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.order.ClassAdapter;

import com.alibaba.fastjson.JSONArray;
import com.ralvanex.mobile.AppTest;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.data.Tase;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The sale goods list a special category opens: counts per goods, totals and saving, one tap into the cart. */
public class SaleGoodsListTest extends AppTest {

    private SaleGoodsListActivity open(Intent intent) {
        SaleGoodsListActivity list = Robolectric.buildActivity(SaleGoodsListActivity.class, intent).setup().get();
        waitFor(() -> list.priceTracker != null);
        return list;
    }

    private View row(SaleGoodsListActivity list, int position) {
        return list.priceTracker.getView(position, null, list.goodsListView);
    }

    private static void tap(View row, int id, int times) {
        for (int i = 0; i < times; i++) {
            row.findViewById(id).performClick();
        }
    }

    private static int cartNum(JSONArray carts, int goodsId) {
        for (int i = 0; i < carts.size(); i++) {
            if (carts.getJSONObject(i).getIntValue("goods_id") == goodsId) {
                return carts.getJSONObject(i).getIntValue("goods_num");
            }
        }
        return 0;
    }

    @Test
    public void aCategorysGoodsGoIntoTheCartWithTheirCounts() throws Exception {
        loggedIn();
        JSONArray goods = server.state().getJSONArray("goods");
        goods.getJSONObject(0).put("tese_id", "7");
        goods.getJSONObject(2).put("tese_id", "7");
        Tase tase = new Tase();
        tase.setId(7);
        tase.setName("时令特卖");
        ArrayList<Tase> items = new ArrayList<>();
        items.add(tase);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        new ClassAdapter(items, index).getView(0, null, null).findViewById(R.id.item_class_logo).performClick();
        Intent intent = nextStarted(index);
        assertEquals(SaleGoodsListActivity.class.getName(), intent.getComponent().getClassName());

        SaleGoodsListActivity list = open(intent);
        assertEquals("时令特卖", list.titleView.getText().toString());
        assertEquals(2, list.priceTracker.getCount());
        tap(row(list, 0), R.id.item_goods_number_increase_button, 3);
        tap(row(list, 0), R.id.item_goods_number_decrease_button, 1);
        tap(row(list, 1), R.id.item_goods_number_increase_button, 1);
        assertEquals("￥137.80", list.totalView.getText().toString());
        assertEquals("￥28.20", list.saveView.getText().toString());

        list.payButton.performClick();
        waitFor(() -> "添加成功,您可以继续添加,也可以前往购物车支付".equals(ShadowToast.getTextOfLatestToast())
                && list.pageCount == 0);
        JSONArray carts = server.state().getJSONArray("carts");
        assertEquals(2, cartNum(carts, 1));
        assertEquals(1, cartNum(carts, 3));
    }

    @Test
    public void countsStopAtTheStockAndAPickIsNeededAndALogin() {
        server.setStock(3, 0);
        SaleGoodsListActivity list = open(new Intent());
        list.payButton.performClick();
        assertEquals("请先选择商品数量", ShadowToast.getTextOfLatestToast());
        View basket = row(list, 2);
        assertEquals("2", ((TextView) basket.findViewById(R.id.item_goods_total_value)).getText().toString());
        tap(basket, R.id.item_goods_number_increase_button, 3);
        assertEquals("2", ((TextView) basket.findViewById(R.id.item_goods_number_value)).getText().toString());
        tap(row(list, 1), R.id.item_goods_number_increase_button, 1);
        waitFor(() -> "该商品库存已不足".equals(dialogText()));
        list.payButton.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(list).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
