/*
 * Opens the sale goods list for one SpecialClass entry, passing its id as "teseId" and its name as
 * "title". The entry is looked up by position at click time, so it comes from the adapter's list
 * as it is at that moment.
 */
package app.order;

import android.content.Intent;
import android.view.View;

import com.ralvanex.mobile.activity.SaleGoodsListActivity;

class ClassClickListener implements View.OnClickListener {

    final ClassAdapter adapter;

    private final int position;

    ClassClickListener(ClassAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, SaleGoodsListActivity.class)
                .putExtra("teseId", adapter.items.get(position).getId()).putExtra("title", adapter.items.get(position).getName()));
    }
}
