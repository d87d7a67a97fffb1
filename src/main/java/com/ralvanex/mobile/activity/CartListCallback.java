/*
 * Handles the server reply to a cart-list request for ShoppingCartActivity. It dismisses the
 * progress dialog, requires code 200, and offers re-login when the login flag is "0"; otherwise it
 * parses cart_list from the datas payload. The parsed carts feed a new ShoppingCarAdapter that
 * also receives the owner's progress dialog. Two listeners built on this callback are passed in as
 * well: CartTotalListener keeps the running total text, and CartSelectAllListener copies the
 * adapter's all-checked state onto the select-all box.
 */
package com.ralvanex.mobile.activity;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.data.ShoppingCar;
import com.ralvanex.mobile.lib.AlertDialogBuilder;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import app.network.JsonUtils;
import app.order.ShoppingCarAdapter;

import java.util.ArrayList;

class CartListCallback extends RequestCallBack<String> {

	final ShoppingCartActivity owner;

	CartListCallback(ShoppingCartActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(HttpException e, String s) {
		// isShowing is checked as well, so a dialog that is already closed is left alone.
		if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
			owner.progressDialog.dismiss();
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
			owner.progressDialog.dismiss();
		}
		String json = responseInfo.result;
		int code = JsonUtils.parseCode(json);
		if (code == 200) {
			String login = JsonUtils.parseLogin(json);
			if ("0".equals(login)) {
				new AlertDialogBuilder(owner).build()
						.setMessage("您的账号已在别的设备登录，请重新登录")
						.setPositiveButton("登录",
								new CartListLoginListener(CartListCallback.this))
						.setNegativeButton("取消",
								new CartListCancelListener(CartListCallback.this))
						.setCancelable(true).show();
			} else {
				String datas = JsonUtils.parseDatas(json);
				if (datas != null) {
					String error = JsonUtils.parseError(json);
					if ( error == null ) {
						// 成功，解析和加载数据
						try {
							owner.carts = (ArrayList<ShoppingCar>) JSON.parseArray(
									JSON.parseObject(datas).getString("cart_list"), ShoppingCar.class);
							// Both listeners reach the activity through this callback's owner
							// field.
							owner.cartAdapter = new ShoppingCarAdapter(owner.carts,
									owner, owner.progressDialog,
									new CartTotalListener(CartListCallback.this),
									new CartSelectAllListener(CartListCallback.this));
							owner.cartList.setAdapter(owner.cartAdapter);
							owner.cartAdapter.notifyDataSetChanged();
							// 设置默认全部选中
							if (owner.carts != null
									&& owner.carts.size() > 0) {
								// Every item starts selected: the box is set first, then the
								// adapter selects all; because no press is involved, a listener
								// that checks isPressed, such as CartCheckedChangeListener, does
								// not select a second time.
								owner.selectAll.setChecked(true);
								owner.cartAdapter.selectAll(true);
							}	
							
						} catch (Exception e) {
							// do nothing
						}
						
					} 
				}
			}
		}
	}
}
