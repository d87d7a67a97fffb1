/*
 * Keeps a shop row's checkbox in step with its goods: selecting a goods item ticks the shop box
 * only if all goods views are checked, and deselecting one unticks it.
 */
package app.order;

import com.ralvanex.mobile.widget.CartGoodsView;

class GoodsCheckedListener implements CartGoodsView.SelectionListener
{
    private final ShoppingCarAdapter.ViewHolder holder;
    final ShoppingCarAdapter adapter;
    GoodsCheckedListener(ShoppingCarAdapter adapter, ShoppingCarAdapter.ViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

	@Override
	public void onSelectChanged(boolean hasSelected) {
		if (hasSelected) {
		//判断是否达到全选状态
		int count = 0;
		// Counting stops at the first unchecked child, so with three children and the second
		// unchecked the count stays 1.
		for(int i = 0; i < holder.goodsLayout.getChildCount(); i++)
		{
			CartGoodsView cview= (CartGoodsView) holder.goodsLayout.getChildAt(i);
			if(cview.isChecked())
			{
				count++;
			}
			else
			{
				break;
			}
		}
		if(count == holder.goodsLayout.getChildCount())
		{
			holder.checkBox.setChecked(true);
		}
		}
		else
		{
			holder.checkBox.setChecked(false);
		}
	}
	
}
