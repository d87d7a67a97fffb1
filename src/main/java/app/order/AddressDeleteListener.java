/*
 * Sends a POST request that deletes one row's address when the delete button of that row's
 * long-press dialog is clicked. The body carries the login key and the row's address id. The reply
 * goes to an AddressDeleteCallback built with this listener and the same holder.
 */
package app.order;

import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import app.network.ApiUrls;

class AddressDeleteListener implements View.OnClickListener {

    /**
     * Package-visible so the callback can reach the adapter through parent.adapter.
     */
    final AddressLongClickListener parent;

    private final AddressAdapter.ViewHolder holder;

    AddressDeleteListener(AddressLongClickListener parent, AddressAdapter.ViewHolder holder) {
        this.parent = parent;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        HttpUtils http = new HttpUtils();
        // A new client is made for every click, each time with the fixed user-agent string.
        http.configUserAgent("shop_client_android");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", BaseApplication.getLoginKey());
        params.addBodyParameter("address_id", holder.address.getAddress_id());
        http.send(HttpMethod.POST, ApiUrls.deleteAddressUrl, params,
                new AddressDeleteCallback(this, holder));
    }
}
