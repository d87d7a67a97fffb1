/*
 * Handles the server reply to an address-list request for AddressManageActivity. The owner's
 * loading dialog is always dismissed first. On a 200 code the reply either offers re-login, when
 * its login flag is "0", or has the address_list array parsed out of its datas payload. The parsed
 * list is stored on the owner, wrapped in an AddressAdapter that is bound to the owner's list
 * view, and its first entry is marked as selected. The launching intent's "hide" boolean extra
 * switches the adapter into its changed mode.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.data.Address;
import com.ralvanex.mobile.lib.AlertDialogBuilder;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import app.network.JsonUtils;
import app.order.AddressAdapter;

import java.util.ArrayList;

class AddressListCallback extends RequestCallBack<String> {

	final AddressManageActivity owner;

	AddressListCallback(AddressManageActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(HttpException e, String s) {
		// The dialog is dismissed on both paths so a failed request never leaves it showing; a
		// failure shows nothing else.
		if (owner.loadingDialog != null) {
			owner.loadingDialog.dismiss();
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		if (owner.loadingDialog != null) {
			owner.loadingDialog.dismiss();
		}
		String json = responseInfo.result;
		int code = JsonUtils.parseCode(json);
		if (code == 200) {
			String login = JsonUtils.parseLogin(json);
			// A login flag of "0" means the session is no longer valid; both dialog buttons go to
			// listeners that receive this callback.
			if ("0".equals(login)) {
				new AlertDialogBuilder(owner)
				.build()
				.setMessage("您的账号已在别的设备登录，请重新登录")
				.setPositiveButton("登录",
				new AddressListLoginListener(
				AddressListCallback.this))
				.setNegativeButton("取消",
				new AddressListCancelListener(
				AddressListCallback.this))
				.setCancelable(true).show();
			} else {
				String datas = JsonUtils.parseDatas(json);
				if (datas != null) {
					String error = JsonUtils.parseError(json);
					if ( error == null ) {
						// 成功，解析和加载数据
						try {
							// An exception anywhere in this block stops the remaining steps and is
							// only printed.
							owner.addresses = (ArrayList<Address>) JSON.parseArray(
									JSON.parseObject(datas).getString("address_list"), Address.class);
							owner.selector = new AddressAdapter(owner.addresses,
									owner);
							Intent intent = owner.getIntent();
							boolean isSelect = intent.getBooleanExtra("hide", false);
							if (isSelect) {
								owner.selector.setChanged(true);
							}
							owner.listView.setAdapter(owner.selector);
							owner.selector.notifyDataSetChanged();
							// 设置默认地址为选中
							if (owner.addresses != null
									&& owner.addresses.size() > 0) {
								// Index 0 becomes the default selection, so the server's ordering
								// decides which address starts selected; a null or empty list
								// selects nothing.
								Address a = owner.addresses.get(0);
								owner.selector.setSelectedAddress(a);
							}	
							
						} catch (Exception e) {
							e.printStackTrace();
						}
						
					} 
				}
			}
		}
	}
}
