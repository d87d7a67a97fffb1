/*
 * Adds one unit to a goods row's buy count. When the list entry at this position has zero stock, a
 * non-cancelable dialog saying stock is not enough is shown instead. Otherwise the count goes up,
 * the goods joins selectedGoods if it is not already there, and countListener.onGoodsAdded
 * receives the sale price and the market minus sale difference.
 */
package app.order;

import android.view.View;

import com.ralvanex.mobile.activity.SaleGoodsListActivity;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

class GoodsIncreaseListener implements View.OnClickListener {

    final GoodsAdapter adapter;

    private final int position;

    private final GoodsAdapter.GoodsViewHolder holder;

    GoodsIncreaseListener(GoodsAdapter adapter, int position, GoodsAdapter.GoodsViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Stock is read from adapter.goods at this position, while the count comes from
        // holder.goods; binding sets both to the same entry.
        if (adapter.goods.get(position).getGoods_storage() == 0) {
            new AlertDialogBuilder(adapter.context).build().setCancelable(false).setMessage("该商品库存已不足").setPositiveButton("确定", new StockEmptyListener(this)).show();
        } else {
            int count = holder.goods.getGoods_willbuy_num();
            // 在SaleGoodsListActivity中购买数量不能超过库存
            if (adapter.context instanceof SaleGoodsListActivity) {
                // With a storage of 5, a count of 5 returns at once and nothing changes. Outside
                // SaleGoodsListActivity the count has no cap here.
                if (count == holder.goods.getGoods_storage()) {
                    return;
                }
            }
            holder.goods.setGoods_willbuy_num(count + 1);
            holder.countText.setText(count + 1 + "");
            // The contains check keeps this object from being added to selectedGoods twice.
            if (!adapter.selectedGoods.contains(holder.goods))
                adapter.selectedGoods.add(holder.goods);
            adapter.countListener.onGoodsAdded(holder.goods.getGoods_price(), holder.goods.getGoods_marketprice()
                    - holder.goods.getGoods_price());
        }
    }
}
