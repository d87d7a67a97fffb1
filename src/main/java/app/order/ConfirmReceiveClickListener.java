package app.order;

import android.app.ProgressDialog;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.Order;

import http.RequestParams;
import network.HttpClient;
import request.HttpRequest.HttpMethod;

class ConfirmReceiveClickListener implements View.OnClickListener {
    final ReceiveConfirmClickListener parent;
    private final int position;

    ConfirmReceiveClickListener(ReceiveConfirmClickListener parentArg, int positionArg) {
        parent = parentArg;
        position = positionArg;
    }

    @Override
    public void onClick(View v) {
        parent.owner.progressDialog = ProgressDialog
                .show(parent.owner.context, "", "正在确认收货", false, false);
        HttpClient client = new HttpClient();
        client.configUserAgent("shop_client_android");
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", BaseApplication.getLoginKey());
        params.addBodyParameter("order_id", ((Order) parent.owner.orders.get(position)).getOrder_id());
        client.send(HttpMethod.POST,
                "http://www.shop.example/m/index.php?act=member_order&op=order_receive", params,
                new ConfirmReceiptCallback(this, position));
    }
}
