/*
 * Starts payment for an order row by passing that order's pay serial number to
 * RalvanexOrderAdapter.pay.
 */
package app.order;

import android.view.View;

class PayClickListener implements View.OnClickListener
{
    private final int position;
    final RalvanexOrderAdapter adapter;
    PayClickListener(RalvanexOrderAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

	@Override
	public void onClick(View v) {
		
		// The position is the one captured when the row was bound.
		adapter.pay(adapter.orders.get(position).getPay_sn());
	}
	
}
