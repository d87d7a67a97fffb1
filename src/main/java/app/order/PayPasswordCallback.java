/*
 * Handles the reply to the payment-password check. When the server accepts the password, it sends
 * the payment itself with PayCallback as the handler. The adapter is reached as
 * owner.parent.owner.parent, through PayPasswordConfirmListener, PointsQueryCallback and
 * PointsQueryListener. The reply is checked for HTTP code, login flag, data and error text, then
 * for whether the data equals "1"; only that last case starts the second request.
 */
package app.order;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import app.network.JsonUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.ApiUrls;

class PayPasswordCallback extends RequestCallBack<String>
{
    final PayPasswordConfirmListener owner;
    /**
     * Row index carried from PointsQueryListener; it selects the pay_sn sent in the payment
     * request.
     */
    private final int position;

    PayPasswordCallback(PayPasswordConfirmListener listener, int position)
    {
        super();
        owner = listener;
        this.position = position;
    }

    @Override
    public void onFailure(HttpException exception, String msg)
    {
        if (owner.parent.owner.parent.progressDialog != null && owner.parent.owner.parent.progressDialog.isShowing())
        {
            owner.parent.owner.parent.progressDialog.dismiss();
        }
        Toast.makeText(owner.parent.owner.parent.context, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseEntry)
    {
        // The dismissal has to come before a new dialog is assigned to the same adapter field
        // below. Otherwise the non-cancelable verification dialog would stay on screen with no
        // reference left to dismiss it.
        if (owner.parent.owner.parent.progressDialog != null && owner.parent.owner.parent.progressDialog.isShowing())
        {
            owner.parent.owner.parent.progressDialog.dismiss();
        }
        String resultStr = responseEntry.result;
        if (JsonUtils.parseCode(resultStr) != 200)
        {
            Toast.makeText(owner.parent.owner.parent.context, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG)
                    .show();
        }
        else
        {
            String login = JsonUtils.parseLogin(resultStr);
            // "0" means the account was logged in on another device
            if ("0".equals(login))
            {
                new AlertDialogBuilder(owner.parent.owner.parent.context).build()
                        .setMessage("您的账号已在别的设备登录，请重新登录")
                        .setPositiveButton("登录", new PayLoginListener(this))
                        .setNegativeButton("取消", new PayLoginCancelListener(this))
                        .setCancelable(true).show();
            }
            else
            {
                // A null data field is handled first, so an error text is shown only when data is
                // present.
                String result = JsonUtils.parseDatas(resultStr);
                if (result == null)
                {
                    Toast.makeText(owner.parent.owner.parent.context, "暂时无法支付,请稍后再试.",
                            Toast.LENGTH_LONG).show();
                }
                else
                {
                    String error = JsonUtils.parseError(resultStr);
                    if (error != null)
                    {
                        Toast.makeText(owner.parent.owner.parent.context, error, Toast.LENGTH_LONG).show();
                    }
                    else if (!"1".equals(result))
                    {
                        // Data is compared as exact text, so "1" passes while " 1" or "01" land
                        // here with the retry toast.
                        Toast.makeText(owner.parent.owner.parent.context, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        // password accepted, submit the payment
                        owner.parent.owner.parent.progressDialog = ProgressDialog.show(
                                owner.parent.owner.parent.context, "", "正在支付", false, false);
                        // A fresh HttpUtils with the same user agent is built for the payment
                        // request, as for the password check.
                        HttpUtils httpClient = new HttpUtils();
                        httpClient.configUserAgent("shop_client_android");
                        RequestParams params = new RequestParams();
                        params.addBodyParameter("key", BaseApplication.getLoginKey());
                        // The order is identified by its pay_sn here, whereas the delete request
                        // sends order_id.
                        params.addBodyParameter("pay_sn",
                                owner.parent.owner.parent.orders.get(position).getPay_sn());
                        httpClient.send(HttpMethod.POST, ApiUrls.payUrl,
                                params, new PayCallback(this));
                    }
                }
            }
        }
    }
}
