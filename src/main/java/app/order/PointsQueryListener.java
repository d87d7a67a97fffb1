package app.order;

import android.app.ProgressDialog;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;

class PointsQueryListener implements View.OnClickListener
{
    final OrderListAdapter parent;
    private final int position;

    PointsQueryListener(OrderListAdapter adapter, int position)
    {
        parent = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        parent.progressDialog = ProgressDialog.show(
                parent.context, "", "正在验证剩余积分", false, false);
        co.c_2 httpClient = new co.c_2();
        httpClient.b("shop_client_android");
        cy.d_2 params = new cy.d_2();
        params.d("key", BaseApplication.getLoginKey());
        httpClient.a(da.c_2.a_2.POST, "http://www.shop.example/m/index.php?act=member_index", params,
                new PointsQueryCallback(this, position));
    }
}
