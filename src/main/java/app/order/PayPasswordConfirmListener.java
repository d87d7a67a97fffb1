package app.order;

import android.app.ProgressDialog;
import android.view.View;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.lib.PasswordDialogBuilder;

class PayPasswordConfirmListener implements PasswordDialogBuilder.OnPasswordConfirmListener
{
    final PointsQueryCallback parent;
    private final int position;

    PayPasswordConfirmListener(PointsQueryCallback queryCallback, int position)
    {
        parent = queryCallback;
        this.position = position;
    }

    @Override
    public void onConfirm(View v, String password)
    {
        parent.owner.parent.progressDialog = ProgressDialog.show(
                parent.owner.parent.context, "", "正在验证支付密码", false, false);
        co.c_2 httpClient = new co.c_2();
        httpClient.b("shop_client_android");
        cy.d_2 params = new cy.d_2();
        params.d("key", BaseApplication.getLoginKey());
        params.d("password", password);
        httpClient.a(da.c_2.a_2.POST, "http://www.shop.example/m/index.php?act=member_buy&op=check_password",
                params, new PayPasswordCallback(this, position));
    }
}
