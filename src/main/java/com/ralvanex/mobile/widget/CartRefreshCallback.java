/*
 * Handles the server reply to a cart quantity change made through the holder's view. Both failure
 * and success first close that view's progress dialog. A reply is then checked in this order:
 * status code, the login flag, the data field, the error field. Only when all four pass does it
 * update the goods quantity and subtotal, push the change into the running selected total, and
 * redraw the price and quantity.
 */
package com.ralvanex.mobile.widget;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import app.network.JsonUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 购物车商品刷新的callback
 */
class CartRefreshCallback extends RequestCallBack<String> {

	private final Context context;
	final IncreaseGoodsClickListener holder;
	
	CartRefreshCallback(IncreaseGoodsClickListener holder, Context context) {
		this.holder = holder;
		this.context = context;
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
		// 关闭progressDialog
		if (holder.view.progressDialog != null && holder.view.progressDialog.isShowing()) {
			holder.view.progressDialog.dismiss();
		}
		// 显示服务器暂时无法购物车更新
		Toast.makeText(context, "暂时无法更新购物车,请稍后再试.", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		// 关闭progressDialog
		if (holder.view.progressDialog != null && holder.view.progressDialog.isShowing()) {
			holder.view.progressDialog.dismiss();
		}
		String json = response.result;
		// 如果状态码不为200，不能更新购物车，提示繁忙
		int code = JsonUtils.parseCode(json);
		if (code != 200) {
			Toast.makeText(context, "暂时无法更新购物车,请稍后再试.", Toast.LENGTH_LONG).show();
		} else if ("0".equals(JsonUtils.parseLogin(json))) {//判断是否已退出，如果退出弹出对话框登录
			new AlertDialogBuilder(context)
					.build()
					.setMessage("您的账号已在别的设备登录，请重新登录")
					.setPositiveButton("登录", new CartRefreshLoginListener(this, context))
					.setNegativeButton("取消", new CartRefreshCancelListener(this)).setCancelable(true).show();
		} else {
			// 获取data,data不为null，则成功
			String datas = JsonUtils.parseDatas(json);
			if (datas == null) {
				// 显示网络繁忙，无法操作购物车
				Toast.makeText(context, "暂时无法更新购物车,请稍后再试.", Toast.LENGTH_LONG).show();
			} else {
				// 检查是否有error字段，如果有，提示
				String error = JsonUtils.parseError(json);
				if (error != null) {
					Toast.makeText(context, error, Toast.LENGTH_LONG).show();
				} else {
					// 更新成功
					int quantity = JSON.parseObject(datas).getIntValue("quantity");
					holder.view.goods.setGoods_num(quantity);
					float goodsTotal = JSON.parseObject(datas).getFloatValue("total_price");
					// The delta must be taken before setGoods_total overwrites the old subtotal:
					// an old 20.0 and a new 30.0 give +10.0 for the selected total.
					float deltaTotal = goodsTotal - holder.view.goods.getGoods_total();
					// 更新商品小记
					holder.view.goods.setGoods_total(goodsTotal);
					// 更新已选择的商品列表中的商品的小记
					if (holder.view.isChecked()) {
						holder.view.totalListener.onTotalChanged(deltaTotal);
					}
					// 重绘单价
					holder.view.amountText.setText("￥" + holder.view.goods.getGoods_price());
					holder.view.quantityEdit.setText(quantity + "");
				}
			}
		}
	}
}
