package app.order;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import app.network.JsonUtils;

class PayPasswordCallback extends cz.d_2<String>
{
    final PayPasswordConfirmListener owner;
    private final int position;

    PayPasswordCallback(PayPasswordConfirmListener listener, int position)
    {
        super();
        owner = listener;
        this.position = position;
    }

    @Override
    public void a(HttpException exception, String msg)
    {
        if (owner.parent.owner.parent.progressDialog != null && owner.parent.owner.parent.progressDialog.isShowing())
        {
            owner.parent.owner.parent.progressDialog.dismiss();
        }
        Toast.makeText(owner.parent.owner.parent.context, "暂时无法支付,请稍后再试.", 1).show();
    }

    @Override
    public void a(cy.e_2<String> responseEntry)
    {
        if (owner.parent.owner.parent.progressDialog != null && owner.parent.owner.parent.progressDialog.isShowing())
        {
            owner.parent.owner.parent.progressDialog.dismiss();
        }
        String resultStr = responseEntry.a;
        if (JsonUtils.parseCode(resultStr) != 200)
        {
            Toast.makeText(owner.parent.owner.parent.context, "暂时无法支付,请稍后再试.", 1)
                    .show();
        }
        else
        {
            String login = JsonUtils.parseLogin(resultStr);
            // "0" means the account was logged in on another device
            if ("0".equals(login))
            {
                new AlertDialogBuilder(owner.parent.owner.parent.context).build()
                        .setMessage("您的账号已在别的设备登录，请重新登录")
                        .setPositiveButton("登录", new PayLoginListener(this))
                        .setNegativeButton("取消", new PayLoginCancelListener(this))
                        .setCancelable(true).show();
            }
            else
            {
                String result = JsonUtils.parseDatas(resultStr);
                if (result == null)
                {
                    Toast.makeText(owner.parent.owner.parent.context, "暂时无法支付,请稍后再试.",
                            1).show();
                }
                else
                {
                    String error = JsonUtils.parseError(resultStr);
                    if (error != null)
                    {
                        Toast.makeText(owner.parent.owner.parent.context, error, 1).show();
                    }
                    else if (!"1".equals(result))
                    {
                        Toast.makeText(owner.parent.owner.parent.context, "暂时无法支付,请稍后再试.", 1).show();
                    }
                    else
                    {
                        // password accepted, submit the payment
                        owner.parent.owner.parent.progressDialog = ProgressDialog.show(
                                owner.parent.owner.parent.context, "", "正在支付", false, false);
                        co.c_2 httpClient = new co.c_2();
                        httpClient.b("shop_client_android");
                        cy.d_2 params = new cy.d_2();
                        params.d("key", BaseApplication.getLoginKey());
                        params.d("pay_sn",
                                owner.parent.owner.parent.orders.get(position).getPay_sn());
                        httpClient.a(da.c_2.a_2.POST, "http://www.shop.example/m/index.php?act=member_buy&op=pay",
                                params, new PayCallback(this));
                    }
                }
            }
        }
    }
}
