/*
 * Row action that fetches the server's current time before a refund attempt. It shows a blocking
 * progress dialog kept in the adapter's progressDialog field, then sends a GET with no parameters
 * to the server-time endpoint. TimeCheckCallback, given this listener, the row's holder and the
 * position, dismisses that dialog and makes the decision.
 */
package app.order;

import android.app.ProgressDialog;
import android.view.View;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import app.network.ApiUrls;

class TimeCheckClickListener implements View.OnClickListener {
    final OrderListAdapter owner;
    private final OrderListAdapter.ViewHolder holder;
    private final int position;

    TimeCheckClickListener(OrderListAdapter ownerArg, OrderListAdapter.ViewHolder holderArg, int positionArg) {
        owner = ownerArg;
        holder = holderArg;
        position = positionArg;
    }

    @Override
    public void onClick(View v) {
        owner.progressDialog = ProgressDialog.show(owner.context, "", "正在获取当前时间", false, false);
        HttpUtils client = new HttpUtils();
        client.configUserAgent("shop_client_android");
        client.send(HttpMethod.GET,
                ApiUrls.serverTimeUrl,
                new TimeCheckCallback(this, holder, position));
    }
}
