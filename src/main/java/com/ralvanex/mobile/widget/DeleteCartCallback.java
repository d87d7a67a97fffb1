/*
 * Handles the reply to a delete-cart request and, on success, removes the goods from the shared
 * cart data held by the CartGoodsView. It reaches that view through DeleteCartConfirmClickListener
 * and DeleteCartClickListener, and dismisses the view's progress dialog before anything else.
 */
package com.ralvanex.mobile.widget;

import android.content.Context;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import java.net.HttpURLConnection;
import app.network.JsonUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

class DeleteCartCallback extends RequestCallBack<String> {
    final DeleteCartConfirmClickListener confirmClick;
    private final Context context;

    DeleteCartCallback(DeleteCartConfirmClickListener confirmClick, Context context) {
        this.confirmClick = confirmClick;
        this.context = context;
    }

    // request failed
    @Override
    public void onFailure(HttpException e, String s) {
        // The dialog is read from the view because DeleteCartConfirmClickListener stored it there
        // instead of passing it in.
        if (confirmClick.deleteClick.view.progressDialog != null && confirmClick.deleteClick.view.progressDialog.isShowing()) {
            confirmClick.deleteClick.view.progressDialog.dismiss();
        }
        Toast.makeText(context, "暂时无法删除购物车,请稍后再试.", Toast.LENGTH_LONG).show();
    }

    // request succeeded
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (confirmClick.deleteClick.view.progressDialog != null && confirmClick.deleteClick.view.progressDialog.isShowing()) {
            confirmClick.deleteClick.view.progressDialog.dismiss();
        }
        String result = responseInfo.result;
        // Same order of checks as for receipt: a non-200 code, a login value of "0" opening the
        // relogin dialog, null datas, then a server error text.
        if (JsonUtils.parseCode(result) != HttpURLConnection.HTTP_OK) {
            Toast.makeText(context, "暂时无法删除购物车,请稍后再试.", Toast.LENGTH_LONG).show();
        } else if ("0".equals(JsonUtils.parseLogin(result))) {
            new AlertDialogBuilder(context).build().setMessage("您的账号已在别的设备登录，请重新登录").setPositiveButton("登录", new DeleteReloginClickListener(this, context)).setNegativeButton("取消", new DeleteReloginCancelClickListener(this)).setCancelable(true).show();
        } else {
            String datas = JsonUtils.parseDatas(result);
            if (datas == null) {
                Toast.makeText(context, "暂时无法删除购物车,请稍后再试.", Toast.LENGTH_LONG).show();
            } else {
                String error = JsonUtils.parseError(result);
                if (error != null) {
                    Toast.makeText(context, error, Toast.LENGTH_LONG).show();
                } else {
                    try {
                        // Datas must parse as the integer 1; any other number, or text that does
                        // not parse and lands in the catch, shows the failure toast.
                        int flag = Integer.parseInt(datas);
                        if (flag != 1) {
                            Toast.makeText(context, "暂时无法删除购物车,请稍后再试.", Toast.LENGTH_LONG).show();
                        } else {
                            // a removed goods that was selected no longer counts in the total
                            if (confirmClick.deleteClick.view.checkBox.isChecked() && confirmClick.deleteClick.view.selectedGoods.contains(confirmClick.deleteClick.view.goods)) {
                                confirmClick.deleteClick.view.selectedGoods.remove(confirmClick.deleteClick.view.goods);
                                float total = confirmClick.deleteClick.view.goods.getGoods_total();
                                confirmClick.deleteClick.view.totalListener.onTotalChanged(-total);
                            }
                            // A cart left empty is also dropped from carList; notifyDataSetChanged
                            // then rebuilds the rows from the changed lists.
                            confirmClick.deleteClick.view.shoppingCar.getCart_list().remove(confirmClick.deleteClick.view.goods);
                            if (confirmClick.deleteClick.view.shoppingCar.getCart_list().size() == 0) {
                                confirmClick.deleteClick.view.carList.remove(confirmClick.deleteClick.view.shoppingCar);
                            }
                            confirmClick.deleteClick.view.adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        Toast.makeText(context, "暂时无法删除购物车,请稍后再试.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }
}
