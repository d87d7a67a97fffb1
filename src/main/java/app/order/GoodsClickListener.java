/*
 * Opens the goods detail screen for the tapped hot-goods row, passing its url and an id cut from
 * that url.
 */
package app.order;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.activity.GoodsActivity;

class GoodsClickListener implements View.OnClickListener
{
    private final int position;
    final HotGoodsAdapter adapter;

    GoodsClickListener(HotGoodsAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

	@Override
	public void onClick(View v) {

		String id = null;
		try {
			// The id is the text after "goods_id="; if the marker is absent or the url is null,
			// the exception is swallowed and id stays null.
			id = adapter.goods.get(position).getUrl().split("goods_id=")[1];
		} catch (Exception e) {
		}
		/**
		 * 前往商品详情页面,附带url和id
		 */
		adapter.context
				.startActivity(new Intent(adapter.context, GoodsActivity.class)
						.putExtra("url", adapter.goods.get(position).getUrl())
						.putExtra("id", id));
	}
	
}
