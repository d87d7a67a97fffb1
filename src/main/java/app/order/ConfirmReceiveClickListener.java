/*
 * Positive-button action of the receipt confirmation dialog. It shows a blocking progress dialog,
 * then POSTs the login key and the order id at the captured position to the receive-order
 * endpoint. The progress dialog is kept in the adapter's shared progressDialog field. The reply
 * goes to a ConfirmReceiptCallback given this listener and the position.
 */
package app.order;

import android.app.ProgressDialog;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.Order;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import app.network.ApiUrls;

class ConfirmReceiveClickListener implements View.OnClickListener {
    final ReceiveConfirmClickListener parent;
    private final int position;

    ConfirmReceiveClickListener(ReceiveConfirmClickListener parentArg, int positionArg) {
        parent = parentArg;
        position = positionArg;
    }

    @Override
    public void onClick(View v) {
        // The user can neither cancel nor dismiss this dialog, so it stays up until code holding
        // the adapter's field dismisses it.
        parent.adapter.progressDialog = ProgressDialog
                .show(parent.adapter.context, "", "正在确认收货", false, false);
        HttpUtils client = new HttpUtils();
        client.configUserAgent("shop_client_android");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", BaseApplication.getLoginKey());
        // The position must still index the adapter's orders list when the button is tapped.
        params.addBodyParameter("order_id", ((Order) parent.adapter.orders.get(position)).getOrder_id());
        client.send(HttpMethod.POST,
                ApiUrls.receiveOrderUrl, params,
                new ConfirmReceiptCallback(this, position));
    }
}
