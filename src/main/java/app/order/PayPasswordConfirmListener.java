/*
 * Receives the password typed into the dialog shown by PointsQueryCallback and posts it with the
 * login key for checking. It shows a non-cancelable progress dialog on the adapter, reached as
 * parent.owner.parent. It passes the row position on to PayPasswordCallback, which dismisses that
 * dialog and sends the payment if the check passes.
 */
package app.order;

import android.app.ProgressDialog;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.lib.PasswordDialogBuilder;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import app.network.ApiUrls;

class PayPasswordConfirmListener implements PasswordDialogBuilder.OnPasswordConfirmListener
{
    final PointsQueryCallback parent;
    private final int position;

    PayPasswordConfirmListener(PointsQueryCallback queryCallback, int position)
    {
        parent = queryCallback;
        this.position = position;
    }

    @Override
    public void onConfirm(View v, String password)
    {
        parent.owner.parent.progressDialog = ProgressDialog.show(
                parent.owner.parent.context, "", "正在验证支付密码", false, false);
        HttpUtils httpClient = new HttpUtils();
        httpClient.configUserAgent("shop_client_android");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", BaseApplication.getLoginKey());
        // The password is posted as typed; no trimming or empty check happens here.
        params.addBodyParameter("password", password);
        httpClient.send(HttpMethod.POST, ApiUrls.checkPasswordUrl,
                params, new PayPasswordCallback(this, position));
    }
}
