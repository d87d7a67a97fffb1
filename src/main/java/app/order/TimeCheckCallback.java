/*
 * Handles the server-time reply that decides whether an order can still be refunded. Both outcomes
 * first dismiss the progress dialog that TimeCheckClickListener stored on the adapter. A
 * successful reply is then checked in turn: status code 200, a login flag other than "0", a datas
 * part, no error text, and a parseable result object. Failing a check shows a toast or a re-login
 * dialog instead. Only when all checks pass is the server time compared with the order's add time,
 * which either opens the refund screen or refuses.
 */
package app.order;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.activity.OrderRefundActivity;
import com.ralvanex.mobile.data.Order;
import com.ralvanex.mobile.data.TimeResult;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

class TimeCheckCallback extends RequestCallBack<String> {
    final TimeCheckClickListener listener;
    private final OrderListAdapter.ViewHolder holder;
    private final int position;

    TimeCheckCallback(TimeCheckClickListener listenerArg, OrderListAdapter.ViewHolder holderArg, int positionArg) {
        listener = listenerArg;
        holder = holderArg;
        position = positionArg;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        // The null and isShowing checks let this run safely when the dialog was never shown or is
        // already closed.
        if (listener.owner.progressDialog != null && listener.owner.progressDialog.isShowing()) {
            listener.owner.progressDialog.dismiss();
        }
        Toast.makeText(listener.owner.context, "暂时无法获取服务器时间，请稍后再试",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        if (listener.owner.progressDialog != null && listener.owner.progressDialog.isShowing()) {
            listener.owner.progressDialog.dismiss();
        }
        String json = result.result;
        int code = JsonUtils.parseCode(json);
        if (code != 200) {
            Toast.makeText(listener.owner.context, "暂时无法获取服务器时间，请稍后再试",
                    Toast.LENGTH_LONG).show();
        } else {
            String login = JsonUtils.parseLogin(json);
            // A login flag of "0" shows a re-login prompt instead of continuing; both of its
            // buttons get listeners built with this callback.
            if ("0".equals(login)) {
                new AlertDialogBuilder(listener.owner.context).build().setMessage("您的账号已在别的设备登录，请重新登录")
                        .setPositiveButton("", new TimeCheckLoginListener(this))
                        .setNegativeButton("", new TimeCheckCancelListener(this))
                        .setCancelable(true).show();
            } else {
                String datas = JsonUtils.parseDatas(json);
                if (datas == null) {
                    Toast.makeText(listener.owner.context, "暂时无法获取服务器时间，请稍后再试",
                            Toast.LENGTH_LONG).show();
                } else {
                    String error = JsonUtils.parseError(json);
                    if (error != null) {
                        Toast.makeText(listener.owner.context, error, Toast.LENGTH_LONG)
                                .show();
                    } else {
                        try {
                            // The time sits one level down: datas is parsed as an object, and its
                            // "result" field is parsed again into a TimeResult.
                            JSONObject object = JSON.parseObject(datas);
                            // 再次遍历json串
                            String resultString = object.getString("result");
                            TimeResult time = JSON.parseObject(resultString, TimeResult.class);
                            if (time == null) {
                                Toast.makeText(listener.owner.context,
                                        "暂时无法获取服务器时间，请稍后再试", Toast.LENGTH_LONG).show();
                            } else {
                                long now = time.getTime();
                                // add_time must be a numeric string; a non-numeric value throws
                                // here and falls into the catch below, which shows the same toast
                                // as the other failures.
                                long orderTime = Long.valueOf(holder.order.getAdd_time());
                                // Refund is allowed while the difference is at most 1800, in the
                                // unit both values share. Server time 2800 against add time 1000
                                // gives 1800 and opens the refund screen; 2801 gives 1801 and
                                // shows the refusal toast.
                                if (now - orderTime <= 1800) {
                                    Intent intent = new Intent(listener.owner.context,
                                            OrderRefundActivity.class);
                                    // The time check used holder.order, while these extras come
                                    // from the adapter's orders list at position, so both must
                                    // refer to the same order. The refund screen starts with
                                    // request code 1.
                                    intent.putExtra("type", false);
                                    intent.putExtra("id",
                                            ((Order) listener.owner.orders.get(position)).getOrder_id());
                                    intent.putExtra("total",
                                            ((Order) listener.owner.orders.get(position)).getOrder_amount());
                                    intent.putParcelableArrayListExtra("goods",
                                            ((Order) listener.owner.orders.get(position)).getExtend_order_goods());
                                    ((Activity) listener.owner.context).startActivityForResult(
                                            intent, 1);
                                } else {
                                    Toast.makeText(listener.owner.context, "下单半小时之后不能申请退款",
                                            Toast.LENGTH_LONG).show();
                                }
                            }

                        } catch (Exception e) {
                            Toast.makeText(listener.owner.context, "暂时无法获取服务器时间，请稍后再试",
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }
    }
}
