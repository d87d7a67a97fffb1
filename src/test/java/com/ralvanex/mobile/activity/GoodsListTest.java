package com.ralvanex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralvanex.mobile.AppTest;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.data.Goods;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GoodsListTest extends AppTest {

    private static final String RICE = "http://www.mall.example/web_/index.php?act=goods&op=goods_list&gc_id=1";

    @Test
    public void aGoodsLinkInTheListOpensTheGoodsPage() throws Exception {
        GoodListActivity list = Robolectric.buildActivity(GoodListActivity.class,
                new Intent().putExtra("url", RICE)).setup().get();
        assertEquals("商品列表", list.titleView.getText().toString());
        assertEquals(RICE, shadowOf(list.webView).getLastLoadedUrl());
        List<String> links = Pages.links(server, RICE);
        assertEquals(2, links.size());
        Intent goods = Pages.tap(list, links.get(1));
        assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("http://www.mall.example/web_/index.php?act=goods&op=goods_detail&goods_id=2",
                goods.getStringExtra("url"));
        assertEquals("2", goods.getStringExtra("id"));
        assertEquals(RICE, shadowOf(list.webView).getLastLoadedUrl());
    }

    @Test
    public void theNativeListLoadsAPageMoreOnScrollAndRefreshes() {
        JSONArray catalogue = server.state().getJSONArray("goods");
        for (int id = 7; id <= 16; id++) {
            JSONObject g = (JSONObject) catalogue.getJSONObject(0).clone();
            g.put("goods_id", id);
            g.put("goods_name", "新米 " + id);
            catalogue.add(g);
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GoodsListFragment fragment = GoodsListFragment.newInstance("1", null, new ArrayList<Goods>());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        waitFor(() -> fragment.adapter != null);
        ListView rows = (ListView) host.findViewById(R.id.goodlist_fragment_listview);
        assertEquals(10, rows.getAdapter().getCount());
        assertEquals("东北大米 5kg",
                ((TextView) rows.getChildAt(0).findViewById(R.id.item_goods_name)).getText().toString());
        rows.setSelection(9);
        waitFor(() -> rows.getAdapter().getCount() == 12);
        fragment.onRefresh();
        waitFor(() -> rows.getAdapter().getCount() == 10);
    }
}
