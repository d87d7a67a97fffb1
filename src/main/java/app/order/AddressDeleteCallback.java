/*
 * Handles the server reply to an address-delete request. A failure, a non-200 code or a missing
 * data section shows a toast saying the address cannot be deleted for now, a reply error text is
 * shown as a toast, and a login value of "0" opens a dialog offering to log in again. Only a reply
 * with data and no error changes local state. If the deleted address was the default, the first
 * other address in the list is first made default, sent through updateAddress with "1" and
 * selected; then the address is removed from the adapter's list and the list is redrawn.
 */
package app.order;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.data.Address;
import com.ralvanex.mobile.lib.AlertDialogBuilder;
import app.network.JsonUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

class AddressDeleteCallback extends RequestCallBack<String> {

    /**
     * Package-visible so the dialog listeners built below can reach the adapter and its context
     * through parent.parent.adapter.
     */
    final AddressDeleteListener parent;

    /**
     * Row whose address is being deleted; that address is compared against and removed on success.
     */
    private final AddressAdapter.ViewHolder holder;

    AddressDeleteCallback(AddressDeleteListener parent, AddressAdapter.ViewHolder holder) {
        this.parent = parent;
        this.holder = holder;
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        Toast.makeText(parent.parent.adapter.context, "暂时无法删除地址,请稍后再试.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        int status = JsonUtils.parseCode(result);
        if (status != 200) {
            Toast.makeText(parent.parent.adapter.context, "暂时无法删除地址,请稍后再试.", Toast.LENGTH_LONG).show();
        } else if ("0".equals(JsonUtils.parseLogin(result))) {
            new AlertDialogBuilder(parent.parent.adapter.context).build().setMessage("您的账号已在别的设备登录，请重新登录")
                    .setPositiveButton("登录", new AddressDeleteLoginListener(this)).setNegativeButton("取消", new AddressDeleteCancelListener(this)).setCancelable(true).show();
        } else {
            Object data = JsonUtils.parseDatas(result);
            if (data == null) {
                Toast.makeText(parent.parent.adapter.context, "暂时无法删除地址,请稍后再试.", Toast.LENGTH_LONG).show();
            } else {
                // An error text in a reply that otherwise has data is shown as is, and the list
                // stays untouched.
                String error = JsonUtils.parseError(result);
                if (error != null) {
                    Toast.makeText(parent.parent.adapter.context, error, Toast.LENGTH_LONG).show();
                } else {
                    if ("1".equals(holder.address.isIs_default())) {
                        // 如果被删除的地址为默认地址，则使新的地址列表中第一个地址成为默认地址
                        for (Address address : parent.parent.adapter.addresses) {
                            // The deleted address is still in the list at this point, so it has to
                            // be skipped. For example, with [A (default), B, C] and A deleted, B
                            // becomes default and selected.
                            if (!address.equals(holder.address)) {
                                address.setIs_default("1");
                                parent.parent.adapter.updateAddress(address, "1");
                                parent.parent.adapter.setSelectedAddress(address);
                                break;
                            }
                        }
                    }
                    // Removal comes after the default transfer, so the loop above still sees the
                    // full list.
                    parent.parent.adapter.addresses.remove(holder.address);
                    parent.parent.adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
