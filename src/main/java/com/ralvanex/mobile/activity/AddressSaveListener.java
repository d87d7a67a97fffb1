/*
 * Checks the address form of AddressAddActivity when its save button is clicked and, if every
 * check passes, posts the address to the server. The checks run in order: name, phone, phone
 * format, area and detail address. Each failed check shows a toast and returns before any dialog
 * or request is made. The form fields and the selected area are read from the activity, and
 * AddAddressCallback, built around this listener, receives the reply to the request.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.ralvanex.mobile.application.BaseApplication;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import app.network.ApiUrls;

class AddressSaveListener implements View.OnClickListener {

	final AddressAddActivity activity;

	AddressSaveListener(AddressAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String trueName = activity.nameInput.getText().toString().trim();
		if(trueName == null || "".equals(trueName)) {
			Toast.makeText(activity, "请输入收货人姓名", Toast.LENGTH_LONG).show();
			return;
		}
		String telPhone = activity.phoneInput.getText().toString();
		if(telPhone == null || "".equals(telPhone)) {
			Toast.makeText(activity, "请输入收货人联系电话", Toast.LENGTH_LONG).show();
			return;
		}
		// The number must fully match one of two patterns. The first is an 11-digit mobile number
		// that starts with 1 and then a digit from 3 to 8, as in 13812345678. The second is a 7 to
		// 8 digit landline with an optional prefix of 3 to 4 digits, bracketed digits, digits with
		// a hyphen, or one whitespace, as in 010-12345678 or (0755)1234567.
		if (!telPhone.matches("^[1][3-8]\\d{9}")
				&& !telPhone.matches("(\\d{3,4}|\\(\\d{3,4}\\)|\\d{3,4}-|\\s)?\\d{7,8}")) {
			Toast.makeText(activity, "请输入正确的联系电话", Toast.LENGTH_LONG).show();
			return;
		}
		if(activity.areaId == null) {
			Toast.makeText(activity, "请选择所在地区", Toast.LENGTH_LONG).show();
			return;
		}
		String address = activity.addressInput.getText().toString();
		if(address == null || "".equals(address)) {
			Toast.makeText(activity, "请输入详细地址", Toast.LENGTH_LONG).show();
			return;
		}
		// The dialog cannot be cancelled, so it stays until code dismisses it through the activity
		// field that holds it.
		activity.progressDialog = ProgressDialog.show(activity, "", "正在添加", false, false);
		HttpUtils request = new HttpUtils();
		request.configUserAgent("shop_client_android");
		RequestParams params = new RequestParams();
		// An existing address makes this an edit: its id is sent, its default flag is kept and the
		// edit URL is used. Otherwise a new address is added with is_default set to 0.
		if(activity.address != null) {
			params.addBodyParameter("address_id", activity.address.getAddress_id());
		}
		params.addBodyParameter("key", BaseApplication.getLoginKey());
		params.addBodyParameter("true_name", trueName);
		params.addBodyParameter("area_id", activity.areaId);
		params.addBodyParameter("city_id", activity.cityId);
		params.addBodyParameter("area_info", activity.areaInfo);
		params.addBodyParameter("address", address);
		params.addBodyParameter("tel_phone", telPhone);
		// The one phone value fills both tel_phone and mob_phone.
		params.addBodyParameter("mob_phone", telPhone);
		params.addBodyParameter("is_default", activity.address == null ? "0" : activity.address.isIs_default());
		request.send(HttpMethod.POST, activity.address == null ? ApiUrls.addAddressUrl : 
			ApiUrls.editAddressUrl, 
				params, new AddAddressCallback(this));
	}
}
