/*
 * Opens the goods list for one goods class, passing its gc_id as "id" and its gc_name as "name".
 * The class is read from the adapter's list by position at click time, so that position must still
 * be in range then.
 */
package app.order;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.activity.GoodListActivity;

class GoodsClassClickListener implements View.OnClickListener {

    final GoodsClassAdapter adapter;

    private final int position;

    GoodsClassClickListener(GoodsClassAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, GoodListActivity.class)
                .putExtra("id", adapter.goodsClasses.get(position).getGc_id())
                .putExtra("name", adapter.goodsClasses.get(position).getGc_name()));
    }

}
