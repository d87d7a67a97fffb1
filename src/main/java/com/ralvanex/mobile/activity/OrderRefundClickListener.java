/*
 * Refund button on OrderDetailActivity that starts OrderRefundActivity for a result, passing the
 * order's goods list, state and id.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class OrderRefundClickListener implements android.view.View.OnClickListener {
    final OrderDetailActivity  activity;

    OrderRefundClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The refund screen's result comes back to OrderDetailActivity tagged with request code 1.
        this.activity.startActivityForResult(new Intent(this.activity, OrderRefundActivity.class).putParcelableArrayListExtra("goods", this.activity.goods).putExtra("state", this.activity.state).putExtra("id", this.activity.orderId), 1);
    }
}
