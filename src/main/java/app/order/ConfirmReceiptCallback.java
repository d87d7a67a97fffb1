/*
 * Handles the server reply to a confirm-receipt request for one row of the order list. It reaches
 * the shared adapter through owner.parent.adapter for its context, progress dialog and orders
 * list. Both callbacks first dismiss the progress dialog the request put up. The reply is then
 * checked in a fixed order: HTTP-level code, login flag, data field, error field and finally the
 * numeric result. Only a result of exactly 1 removes the row and refreshes the list; every other
 * outcome leaves the list unchanged and shows a toast or a re-login dialog.
 */
package app.order;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import app.network.JsonUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

class ConfirmReceiptCallback extends RequestCallBack<String>
{
    final ConfirmReceiveClickListener owner;
    /**
     * Index into adapter.orders captured when the request was sent; it is used as-is when the
     * reply arrives.
     */
    private final int position;

    ConfirmReceiptCallback(ConfirmReceiveClickListener listener, int position)
    {
        super();
        owner = listener;
        this.position = position;
    }

    @Override
    public void onFailure(HttpException exception, String msg)
    {
        // The dialog is dismissed before any other branch, so it never stays on screen whatever
        // the outcome; the null check covers a reply arriving when no dialog was stored.
        if (owner.parent.adapter.progressDialog != null && owner.parent.adapter.progressDialog.isShowing())
        {
            owner.parent.adapter.progressDialog.dismiss();
        }
        Toast.makeText(owner.parent.adapter.context, "暂时无法确认收货,请稍后再试", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseEntry)
    {
        if (owner.parent.adapter.progressDialog != null && owner.parent.adapter.progressDialog.isShowing())
        {
            owner.parent.adapter.progressDialog.dismiss();
        }
        String resultStr = responseEntry.result;
        if (JsonUtils.parseCode(resultStr) != 200)
        {
            Toast.makeText(owner.parent.adapter.context, "暂时无法确认收货,请稍后再试", Toast.LENGTH_LONG).show();
        }
        else
        {
            String login = JsonUtils.parseLogin(resultStr);
            // "0" means the account was logged in on another device
            if ("0".equals(login))
            {
                new AlertDialogBuilder(owner.parent.adapter.context).build()
                        .setMessage("您的账号已在别的设备登录，请重新登录")
                        .setPositiveButton("登录", new ReceiptLoginListener(this))
                        .setNegativeButton("取消", new ReceiptLoginCancelListener(this))
                        .setCancelable(true).show();
            }
            else
            {
                // A null data field is treated as failure before the error field is read, so a
                // server error text is shown only when data is also present.
                String result = JsonUtils.parseDatas(resultStr);
                if (result == null)
                {
                    Toast.makeText(owner.parent.adapter.context, "暂时无法确认收货,请稍后再试", Toast.LENGTH_LONG).show();
                }
                else
                {
                    String error = JsonUtils.parseError(resultStr);
                    if (error != null)
                        Toast.makeText(owner.parent.adapter.context, error, Toast.LENGTH_LONG).show();
                    else
                    {
                        try
                        {
                            // Data "1" gives success, while "0" or "2" give the generic failure
                            // toast. Non-numeric text such as "ok" makes parseInt throw
                            // NumberFormatException, and the catch below turns that into the same
                            // failure toast.
                            int finished = Integer.parseInt(result);
                            if (finished != 1)
                            {
                                Toast.makeText(owner.parent.adapter.context, "暂时无法确认收货,请稍后再试", Toast.LENGTH_LONG).show();
                            }
                            else
                            {
                                Toast.makeText(owner.parent.adapter.context, "收货成功", Toast.LENGTH_LONG).show();
                                // Removal is by index, so every later row shifts up by one;
                                // notifyDataSetChanged makes the list redraw from the shortened
                                // data.
                                owner.parent.adapter.orders.remove(position);
                                owner.parent.adapter.notifyDataSetChanged();
                            }
                        }
                        catch (Exception e)
                        {
                            Toast.makeText(owner.parent.adapter.context, "暂时无法确认收货,请稍后再试", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }
    }
}
