/*
 * Forwards each goods subtotal change to the cart adapter's price listener and adds it to the
 * adapter's running totalPrice.
 */
package app.order;

import com.ralvanex.mobile.widget.CartGoodsView;

class GoodsPriceListener implements CartGoodsView.TotalListener
{
    final ShoppingCarAdapter adapter;
    GoodsPriceListener(ShoppingCarAdapter adapter)
    {
        this.adapter = adapter;
    }

	@Override
	public void onTotalChanged(float subtotal) {
		
		adapter.priceListener.onPriceChanged(subtotal);
		adapter.totalPrice += subtotal;
	}
	
}
