/*
 * Handles the reply to the balance query that starts the payment flow, reaching the adapter
 * directly as owner.parent. After dismissing the progress dialog, it checks the HTTP code, the
 * login flag, the data field and the error field, then reads member_info from the data as a
 * PersonalInfo. If the balance from getPredepoit covers the order amount, it opens a
 * payment-password dialog whose confirm button carries the row position into
 * PayPasswordConfirmListener. Otherwise it only shows a toast. Every failure here shows the same
 * generic payment toast.
 */
package app.order;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.PersonalInfo;
import com.ralvanex.mobile.lib.AlertDialogBuilder;
import com.ralvanex.mobile.lib.PasswordDialogBuilder;

import app.network.JsonUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

class PointsQueryCallback extends RequestCallBack<String>
{
    final PointsQueryListener owner;
    /**
     * Row index whose order_amount is compared with the balance and which is passed on to the
     * password step.
     */
    private final int position;

    PointsQueryCallback(PointsQueryListener listener, int position)
    {
        super();
        owner = listener;
        this.position = position;
    }

    @Override
    public void onFailure(HttpException exception, String msg)
    {
        if (owner.parent.progressDialog != null && owner.parent.progressDialog.isShowing())
        {
            owner.parent.progressDialog.dismiss();
        }
        Toast.makeText(owner.parent.context, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseEntry)
    {
        if (owner.parent.progressDialog != null && owner.parent.progressDialog.isShowing())
        {
            owner.parent.progressDialog.dismiss();
        }
        String resultStr = responseEntry.result;
        if (JsonUtils.parseCode(resultStr) != 200)
        {
            Toast.makeText(owner.parent.context, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
        }
        else
        {
            String login = JsonUtils.parseLogin(resultStr);
            // "0" means the account was logged in on another device
            if ("0".equals(login))
            {
                new AlertDialogBuilder(owner.parent.context).build()
                        .setMessage("您的账号已在别的设备登录，请重新登录")
                        .setPositiveButton("登录", new PointsLoginListener(this))
                        .setNegativeButton("取消", new PointsLoginCancelListener(this))
                        .setCancelable(true).show();
            }
            else
            {
                String result = JsonUtils.parseDatas(resultStr);
                if (result == null)
                {
                    Toast.makeText(owner.parent.context, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
                }
                else if (JsonUtils.parseError(resultStr) != null)
                {
                    // Unlike the other callbacks, a server error text is not displayed; it
                    // produces the generic toast.
                    Toast.makeText(owner.parent.context, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
                }
                else
                {
                    try
                    {
                        // The data field is itself JSON text: it is parsed to an object, its
                        // member_info value is read as a string, and that string is parsed again
                        // into PersonalInfo. Any exception along the way falls to the catch,
                        // including calling getPredepoit on a null result.
                        PersonalInfo p = JSON.parseObject(JSON.parseObject(result)
                                .getString("member_info"), PersonalInfo.class);
                        // A missing balance is treated as failure, so no password dialog is
                        // offered.
                        if (p.getPredepoit() != null)
                        {
                            // The balance string is parsed to a float and passed to
                            // BaseApplication.setDensity before the comparison; a non-numeric
                            // balance throws here and goes to the catch.
                            BaseApplication.setDensity(Float.valueOf(
                                    p.getPredepoit()).floatValue());
                            // ask for the payment password only if the balance covers the order
                            if (Float.valueOf(
                                    owner.parent.orders.get(position).getOrder_amount())
                                    .floatValue() > Float.valueOf(p.getPredepoit())
                                    .floatValue())
                            {
                                // Example: an order_amount of "120.5" against a balance of "100"
                                // gives 120.5 > 100, so this toast is shown. An equal pair such as
                                // "100" and "100" is not greater, so it goes on to the password
                                // dialog.
                                Toast.makeText(owner.parent.context, "您的剩余积分不足，请先充值",
                                        Toast.LENGTH_LONG).show();
                            }
                            else
                            {
                                // The password dialog is built non-cancelable: its cancel button
                                // runs no code, and its confirm button starts the password check
                                // for this same row.
                                new PasswordDialogBuilder(owner.parent.context)
                                        .build()
                                        .setTitle("请输入支付密码")
                                        .setCancelable(false)
                                        .setNegativeButton("取消",
                                                new PayPasswordCancelListener(this))
                                        .setPositiveButton("确定",
                                                new PayPasswordConfirmListener(this,
                                                        position)).show();
                            }
                        }
                        else
                        {
                            Toast.makeText(owner.parent.context, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                    catch (Exception e)
                    {
                        Toast.makeText(owner.parent.context, "暂时无法支付,请稍后再试.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }
}
