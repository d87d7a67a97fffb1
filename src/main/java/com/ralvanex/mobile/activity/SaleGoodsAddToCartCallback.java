/*
 * Handles one add-to-cart reply and counts replies in the activity's shared pageCount field
 * against goodsList.size(). Success and failure both increment the count. The reply that brings
 * the count up to the list size dismisses the progress dialog and resets the counter. After the
 * status, login-flag, data and error checks pass, only that last reply zeros each goods' will-buy
 * number and empties goodsList. Earlier replies only show the success toast.
 */
package com.ralvanex.mobile.activity;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.data.Goods;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

//直接添加进购物车的回调
class SaleGoodsAddToCartCallback extends RequestCallBack<String> {
    /**
     * Gives access to the activity whose pageCount, goodsList and progressDialog are shared by
     * every reply.
     */
    final SaleGoodsAddToCartClickListener owner;

    SaleGoodsAddToCartCallback(SaleGoodsAddToCartClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        // Failures count too, so a batch with failed items still closes the dialog. For example,
        // with 3 goods, replies that raise pageCount to 1, 2 and 3 dismiss the dialog only on the
        // third.
        owner.activity.pageCount++;
        if (owner.activity.pageCount == owner.activity.goodsList.size()) {
            if (owner.activity.progressDialog != null
                    && owner.activity.progressDialog.isShowing()) {
                owner.activity.progressDialog.dismiss();
                // The reset sits inside the isShowing check, so pageCount returns to 0 only when a
                // visible dialog was dismissed.
                owner.activity.pageCount = 0;
            }
        }
        Toast.makeText(owner.activity, "暂时无法添加购物车,请稍后再试.",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        owner.activity.pageCount++;
        // Decided before parsing, so the last reply closes the dialog even if its own body is
        // rejected below.
        boolean lastReply = owner.activity.pageCount == owner.activity.goodsList.size();
        if (lastReply) {
            if (owner.activity.progressDialog != null
                    && owner.activity.progressDialog.isShowing()) {
                owner.activity.progressDialog.dismiss();
                owner.activity.pageCount = 0;
            }
        }
        String result = arg0.result;
        int code = JsonUtils.parseCode(result);
        if (code != 200) {
            Toast.makeText(owner.activity, "暂时无法添加购物车,请稍后再试.",
                    Toast.LENGTH_LONG).show();
            return;
        }
        // A "0" flag means the account is signed in on another device. The dialog offers login or
        // cancel, and goodsList is not reset.
        if ("0".equals(JsonUtils.parseLogin(result))) {
            new AlertDialogBuilder(owner.activity)
                    .build()
                    .setMessage("您的账号已在别的设备登录，请重新登录")
                    .setPositiveButton("登录",
                            new SaleGoodsAddToCartLoginListener(this))
                    .setNegativeButton("取消",
                            new SaleGoodsAddToCartCancelListener(this))
                    .setCancelable(true).show();
            return;
        }
        String data = JsonUtils.parseDatas(result);
        if (data == null) {
            Toast.makeText(owner.activity, "暂时无法添加购物车,请稍后再试.",
                    Toast.LENGTH_LONG).show();
            return;
        }
        String error = JsonUtils.parseError(result);
        if (error != null) {
            Toast.makeText(owner.activity, error, Toast.LENGTH_LONG).show();
            return;
        }

        try {
            // Clearing only on the last reply keeps size() stable. An earlier clear would drop the
            // size to 0, which the rising pageCount could never equal again.
            if (lastReply) {
                for (Goods goods : owner.activity.goodsList) {
                    goods.setGoods_willbuy_num(0);
                }
                owner.activity.goodsList
                        .clear();
            }
            Toast.makeText(owner.activity,
                    "添加成功,您可以继续添加,也可以前往购物车支付", Toast.LENGTH_LONG)
                    .show();
        } catch (Exception ex) {
            // Any exception while resetting the goods replaces the success toast with the generic
            // failure toast.
            Toast.makeText(owner.activity, "暂时无法添加购物车,请稍后再试.",
                    Toast.LENGTH_LONG).show();
        }
    }
}
