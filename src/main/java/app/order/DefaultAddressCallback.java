/*
 * Handles the reply to a request that changes the default address. A failure, a non-200 code or a
 * missing data section shows a toast saying the default cannot be changed for now. A login value
 * of "0" opens a re-login dialog, and an error text in the reply is shown as a toast. A reply with
 * data and no error leaves everything as it is.
 */
package app.order;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.lib.AlertDialogBuilder;
import app.network.JsonUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

class DefaultAddressCallback extends RequestCallBack<String> {

    /**
     * Package-visible so the dialog listeners can reach the context through parent.adapter.
     */
    final AddressAdapter adapter;

    DefaultAddressCallback(AddressAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        Toast.makeText(adapter.context, "暂时无法修改默认地址,请稍后再试.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        int status = JsonUtils.parseCode(result);
        if (status != 200) {
            Toast.makeText(adapter.context, "暂时无法修改默认地址,请稍后再试.", Toast.LENGTH_LONG).show();
        } else if ("0".equals(JsonUtils.parseLogin(result))) {
            new AlertDialogBuilder(adapter.context).build().setMessage("您的账号已在别的设备登录，请重新登录")
                    .setPositiveButton("登录", new DefaultAddressLoginListener(this)).setNegativeButton("取消", new DefaultAddressCancelListener(this)).setCancelable(true).show();
        } else {
            Object data = JsonUtils.parseDatas(result);
            if (data == null) {
                Toast.makeText(adapter.context, "暂时无法修改默认地址,请稍后再试.", Toast.LENGTH_LONG).show();
            } else {
                // Read only once a data section is present; a null result means success and shows
                // nothing.
                String error = JsonUtils.parseError(result);
                if (error != null) {
                    Toast.makeText(adapter.context, error, Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
