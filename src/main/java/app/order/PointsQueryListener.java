/*
 * Starts the payment flow for one row. It shows a non-cancelable progress dialog on the adapter,
 * then posts only the login key to the member index endpoint. PointsQueryCallback handles the
 * reply, dismisses that dialog and checks the balance against this row's order amount.
 */
package app.order;

import android.app.ProgressDialog;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import app.network.ApiUrls;

class PointsQueryListener implements View.OnClickListener
{
    /**
     * Every later step of the payment chain reaches the adapter's context, dialog field and orders
     * list through this field.
     */
    final OrderListAdapter parent;
    private final int position;

    PointsQueryListener(OrderListAdapter adapter, int position)
    {
        parent = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        parent.progressDialog = ProgressDialog.show(
                parent.context, "", "正在验证剩余积分", false, false);
        HttpUtils httpClient = new HttpUtils();
        httpClient.configUserAgent("shop_client_android");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", BaseApplication.getLoginKey());
        httpClient.send(HttpMethod.POST, ApiUrls.memberIndexUrl, params,
                new PointsQueryCallback(this, position));
    }
}
