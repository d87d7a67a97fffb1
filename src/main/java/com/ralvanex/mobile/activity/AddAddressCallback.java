/*
 * Handles the server's reply to a request that adds an address. Both outcomes first close the
 * activity's progress dialog if it is showing. A reply then passes through a chain of checks:
 * status code 200, a login flag other than "0", a non-null data field, and no error message. Only
 * when all of them pass does the activity set RESULT_OK and close. A login flag of "0" instead
 * opens a dialog asking the user to log in again, and each of its buttons receives this callback.
 */
package com.ralvanex.mobile.activity;

import android.app.Activity;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

import com.ralvanex.mobile.lib.AlertDialogBuilder;

class AddAddressCallback extends RequestCallBack<String> {
    AddAddressCallback(AddressSaveListener saveListener) {
        super();
        this.saveListener = saveListener;
    }

    /**
     * Reached for its activity field, which supplies the progress dialog, the toast context and
     * the screen that is closed on success.
     */
    final AddressSaveListener saveListener;

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        // The null check covers a dialog that was never shown, and isShowing limits dismiss to a
        // visible dialog.
        if (saveListener.activity.progressDialog != null && saveListener.activity.progressDialog.isShowing()) {
            saveListener.activity.progressDialog.dismiss();
        }
        Toast.makeText(saveListener.activity, "暂时无法添加地址,请稍后再试.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        if (saveListener.activity.progressDialog != null && saveListener.activity.progressDialog.isShowing()) {
            saveListener.activity.progressDialog.dismiss();
        }
        String result = info.result;
        // Any code other than 200 ends with the generic toast, and the screen stays open so the
        // user can try again.
        int code = JsonUtils.parseCode(result);
        if (code != 200) {
            Toast.makeText(saveListener.activity, "暂时无法添加地址,请稍后再试.", Toast.LENGTH_LONG).show();
        } else {
            String login = JsonUtils.parseLogin(result);
            if ("0".equals(login)) {
                new AlertDialogBuilder(saveListener.activity).build().setMessage("您的账号已在别的设备登录，请重新登录")
                        .setPositiveButton("登录", new AddAddressLoginListener(this))
                        .setNegativeButton("取消", new AddAddressNoopClickListener(this))
                        .setCancelable(true).show();
            } else {
                String data = JsonUtils.parseDatas(result);
                if (data == null) {
                    Toast.makeText(saveListener.activity, "暂时无法添加地址,请稍后再试.", Toast.LENGTH_LONG).show();
                } else {
                    String error = JsonUtils.parseError(result);
                    if (error != null) {
                        Toast.makeText(saveListener.activity, error, Toast.LENGTH_LONG).show();
                    } else {
                        // RESULT_OK tells the activity that started this one that the address was
                        // added.
                        saveListener.activity.setResult(Activity.RESULT_OK);
                        saveListener.activity.finish();
                    }
                }
            }
        }
    }
}
