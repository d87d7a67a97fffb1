package app.order;

import android.app.ProgressDialog;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;

class DeleteOrderConfirmListener implements View.OnClickListener
{
    final DeleteOrderListener parent;
    private final int position;

    DeleteOrderConfirmListener(DeleteOrderListener listener, int position)
    {
        parent = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        parent.adapter.progressDialog = ProgressDialog.show(
                parent.adapter.context, "", "正在删除订单", false, false);
        co.c_2 httpClient = new co.c_2();
        httpClient.b("shop_client_android");
        cy.d_2 params = new cy.d_2();
        params.d("key", BaseApplication.getLoginKey());
        params.d("order_id", parent.adapter.orders.get(position).getOrder_id());
        httpClient.a(da.c_2.a_2.POST, "http://www.shop.example/m/index.php?act=member_order&op=order_delete", params,
                new DeleteOrderCallback(this, position));
    }
}
