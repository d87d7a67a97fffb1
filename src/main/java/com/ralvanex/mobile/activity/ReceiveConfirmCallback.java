/*
 * Handles the receive-order reply for the order on OrderDetailActivity, reached through
 * confirmListener.receiveClick.activity. Both outcomes first close the progressDialog that
 * ReceiveConfirmListener stored on the activity. On a 200 reply, login flag "0" opens a re-login
 * dialog. Otherwise data with no error means success, which shows a toast, sets RESULT_OK and
 * finishes the screen. Missing data, a non-200 code or a transport failure show the retry toast.
 */
package com.ralvanex.mobile.activity;

import android.app.Activity;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;

import app.network.JsonUtils;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import com.ralvanex.mobile.lib.AlertDialogBuilder;

class ReceiveConfirmCallback extends RequestCallBack<String> {
    final ReceiveConfirmListener  confirmListener;

    ReceiveConfirmCallback(ReceiveConfirmListener confirmListener) {
        super();
        this.confirmListener = confirmListener;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        // Checked for null and for showing, so a dialog that is already closed is left alone.
        if (confirmListener.receiveClick.activity.progressDialog != null && confirmListener.receiveClick.activity.progressDialog.isShowing())
            confirmListener.receiveClick.activity.progressDialog.dismiss();
        Toast.makeText(confirmListener.receiveClick.activity, "暂时无法确认收货,请稍后再试.", Toast.LENGTH_LONG).show();

    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        if (confirmListener.receiveClick.activity.progressDialog != null && confirmListener.receiveClick.activity.progressDialog.isShowing())
            confirmListener.receiveClick.activity.progressDialog.dismiss();
        String json = response.result;
        int code = JsonUtils.parseCode(json);
        if (code == 200) {
            String islogin = JsonUtils.parseLogin(json);
            if ("0".equals(islogin)) {
                // This dialog is cancelable, unlike the confirm dialog; its buttons go to
                // ReceiveReLoginListener and ReceiveCancelDialogListener.
                new AlertDialogBuilder(confirmListener.receiveClick.activity).build().setMessage("您的账号已在别的设备登录，请重新登录").setPositiveButton("登录", new ReceiveReLoginListener(this)).setNegativeButton("取消", new ReceiveCancelDialogListener(this)).setCancelable(true).show();
            } else {
                String datas = JsonUtils.parseDatas(json);
                if (datas == null) {
                    Toast.makeText(confirmListener.receiveClick.activity, "暂时无法确认收货,请稍后再试.", Toast.LENGTH_LONG).show();
                } else {
                    String error = JsonUtils.parseError(json);
                    // Any server error text is shown verbatim, and the screen stays open.
                    if (error != null) {
                        Toast.makeText(confirmListener.receiveClick.activity, error, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(confirmListener.receiveClick.activity, "收货成功.", Toast.LENGTH_LONG).show();
                        // RESULT_OK is set before finish() so that the caller receives it.
                        confirmListener.receiveClick.activity.setResult(Activity.RESULT_OK);
                        confirmListener.receiveClick.activity.finish();
                    }
                }
            }
        } else {
            Toast.makeText(confirmListener.receiveClick.activity, "暂时无法确认收货,请稍后再试.", Toast.LENGTH_LONG).show();
        }
    }
}
