/*
 * Adds the goods chosen on the sale goods list to the shopping cart. If no goods are chosen, it
 * asks for quantities. Without a login key it opens LoginActivity for a result. Otherwise it shows
 * a progress dialog and posts one add-to-cart request per chosen item, each with its own
 * SaleGoodsAddToCartCallback.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.Goods;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import app.network.ApiUrls;

//添加购物车
class SaleGoodsAddToCartClickListener implements View.OnClickListener {

    final SaleGoodsListActivity activity;

    SaleGoodsAddToCartClickListener(SaleGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.goodsList.size() == 0) {
            Toast.makeText(activity, "请先选择商品数量", Toast.LENGTH_LONG).show();
            return;
        }
        if ("".equals(BaseApplication.getLoginKey())) {
            // Request code 1 marks the login launch when its result returns to the list activity.
            activity.startActivityForResult(new Intent(activity, LoginActivity.class), 1);
        } else {
//                登录后添加购物车
            activity.progressDialog = ProgressDialog.show(activity, "", "正在添加购物车", false, false);
            // One client serves every request in the loop below.
            HttpUtils httpClient = new HttpUtils();
            httpClient.configUserAgent("shop_client_android");
            // Each item is sent as a separate POST, so three chosen items mean three requests and
            // three callbacks sharing one progress dialog.
            for (Goods goods : activity.goodsList) {
                RequestParams params = new RequestParams();
                params.addBodyParameter("key", BaseApplication.getLoginKey());
                params.addBodyParameter("goods_id", goods.getGoods_id());
                // Quantity is goods_willbuy_num turned into text; for example, 3 is sent as '3'.
                params.addBodyParameter("quantity", goods.getGoods_willbuy_num() + "");

                httpClient.send(HttpMethod.POST, ApiUrls.addCartUrl, params, new SaleGoodsAddToCartCallback(this));
            }
        }
    }

}
