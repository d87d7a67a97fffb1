/*
 * Handles the reply to the actual payment request, the last of three chained calls: balance query,
 * password check, payment. The adapter is reached as owner.owner.parent.owner.parent, through
 * PayPasswordCallback, PayPasswordConfirmListener, PointsQueryCallback and PointsQueryListener.
 * After dismissing the progress dialog, it checks the HTTP code, the login flag, the data field,
 * the error field and the numeric result, in that order. Unlike the receipt and delete callbacks,
 * success only shows a toast and leaves the orders list unchanged.
 */
package app.order;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import app.network.JsonUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

class PayCallback extends RequestCallBack<String>
{
    final PayPasswordCallback owner;

    PayCallback(PayPasswordCallback passwordCallback)
    {
        super();
        owner = passwordCallback;
    }

    @Override
    public void onFailure(HttpException exception, String msg)
    {
        // This is the dialog PayPasswordCallback stored on the adapter just before sending the
        // payment request.
        if (owner.owner.parent.owner.parent.progressDialog != null && owner.owner.parent.owner.parent.progressDialog.isShowing())
        {
            owner.owner.parent.owner.parent.progressDialog.dismiss();
        }
        Toast.makeText(owner.owner.parent.owner.parent.context, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseEntry)
    {
        if (owner.owner.parent.owner.parent.progressDialog != null && owner.owner.parent.owner.parent.progressDialog.isShowing())
        {
            owner.owner.parent.owner.parent.progressDialog.dismiss();
        }
        String resultStr = responseEntry.result;
        // Any code other than 200 stops here with the retry toast, before the login flag is read.
        if (JsonUtils.parseCode(resultStr) != 200)
        {
            Toast.makeText(owner.owner.parent.owner.parent.context, "暂时无法支付,请稍后再试.",
                    Toast.LENGTH_LONG).show();
        }
        else
        {
            String login = JsonUtils.parseLogin(resultStr);
            // "0" means the account was logged in on another device
            if ("0".equals(login))
            {
                new AlertDialogBuilder(owner.owner.parent.owner.parent.context).build()
                        .setMessage("您的账号已在别的设备登录，请重新登录")
                        .setPositiveButton("登录", new PayResultLoginListener(this))
                        .setNegativeButton("取消", new PayResultLoginCancelListener(this))
                        .setCancelable(true).show();
            }
            else
            {
                String result = JsonUtils.parseDatas(resultStr);
                if (result == null)
                {
                    Toast.makeText(owner.owner.parent.owner.parent.context, "暂时无法支付,请稍后再试.",
                            Toast.LENGTH_LONG).show();
                }
                else
                {
                    // A non-null error text from the server is shown as-is instead of the generic
                    // toast.
                    String error = JsonUtils.parseError(resultStr);
                    if (error != null)
                        Toast.makeText(owner.owner.parent.owner.parent.context, error, Toast.LENGTH_LONG)
                                .show();
                    else
                    {
                        try
                        {
                            // Data "1" shows the success toast. "0", or text like "fail" that
                            // makes parseInt throw into the catch, shows the retry toast.
                            int finished = Integer.parseInt(result);
                            if (finished != 1)
                            {
                                Toast.makeText(owner.owner.parent.owner.parent.context,
                                        "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
                            }
                            else
                                Toast.makeText(owner.owner.parent.owner.parent.context, "支付成功",
                                        Toast.LENGTH_LONG).show();
                        }
                        catch (Exception e)
                        {
                            Toast.makeText(owner.owner.parent.owner.parent.context,
                                    "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }
    }
}
