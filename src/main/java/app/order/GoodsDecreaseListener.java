/*
 * Removes one unit from a goods row's buy count, updating the count text and countListener.
 */
package app.order;

import android.view.View;

class GoodsDecreaseListener implements View.OnClickListener {

    final GoodsAdapter adapter;

    private final GoodsAdapter.GoodsViewHolder holder;

    GoodsDecreaseListener(GoodsAdapter adapter, GoodsAdapter.GoodsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int count = holder.goods.getGoods_willbuy_num();
        // A count of zero changes nothing and reports nothing. Going from 1 to 0 updates the text,
        // drops the goods from selectedGoods and calls onGoodsRemoved once.
        if (count != 0) {
            holder.goods.setGoods_willbuy_num(count - 1);
            holder.countText.setText(count - 1 + "");
            if (holder.goods.getGoods_willbuy_num() == 0 && adapter.selectedGoods.contains(holder.goods))
                adapter.selectedGoods.remove(holder.goods);
            adapter.countListener.onGoodsRemoved(holder.goods.getGoods_price(), holder.goods.getGoods_marketprice()
                    - holder.goods.getGoods_price());
        }
    }
}
