/*
 * Sends the delete request once the user confirms in the dialog built by DeleteOrderListener. It
 * shows a non-cancelable progress dialog and stores it on the shared adapter so
 * DeleteOrderCallback can dismiss it. It then posts the login key and the order id of the stored
 * row.
 */
package app.order;

import android.app.ProgressDialog;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import app.network.ApiUrls;

class DeleteOrderConfirmListener implements View.OnClickListener
{
    final DeleteOrderListener parent;
    private final int position;

    DeleteOrderConfirmListener(DeleteOrderListener listener, int position)
    {
        parent = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        // Stored on the adapter before sending, because the callback looks up the dialog there
        // rather than receiving it directly.
        parent.adapter.progressDialog = ProgressDialog.show(
                parent.adapter.context, "", "正在删除订单", false, false);
        HttpUtils httpClient = new HttpUtils();
        httpClient.configUserAgent("shop_client_android");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", BaseApplication.getLoginKey());
        params.addBodyParameter("order_id", parent.adapter.orders.get(position).getOrder_id());
        httpClient.send(HttpMethod.POST, ApiUrls.deleteOrderUrl, params,
                new DeleteOrderCallback(this, position));
    }
}
