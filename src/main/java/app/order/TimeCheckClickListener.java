package app.order;

import android.app.ProgressDialog;
import android.view.View;

import network.HttpClient;
import request.HttpRequest.HttpMethod;

class TimeCheckClickListener implements View.OnClickListener {
    final OrderListAdapter owner;
    private final OrderListAdapter.ViewHolder holder;
    private final int position;

    TimeCheckClickListener(OrderListAdapter ownerArg, OrderListAdapter.ViewHolder holderArg, int positionArg) {
        owner = ownerArg;
        holder = holderArg;
        position = positionArg;
    }

    @Override
    public void onClick(View v) {
        owner.progressDialog = ProgressDialog.show(owner.context, "", "正在获取当前时间", false, false);
        HttpClient client = new HttpClient();
        client.configUserAgent("shop_client_android");
        client.send(HttpMethod.GET,
                "http://www.shop.example/m/index.php?act=index&op=gettime",
                new TimeCheckCallback(this, holder, position));
    }
}
