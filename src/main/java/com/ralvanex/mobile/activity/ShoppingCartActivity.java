/*
 * Shows the logged-in user's cart with a select-all checkbox, a running total and a checkout
 * button. The cart is fetched by a POST to the cart list URL carrying the login key. An empty
 * login key sends the user to LoginActivity with request code 2, and onResume then clears any
 * shown items instead of fetching. skipRefresh, set in onActivityResult, decides whether the next
 * onResume refetches the cart; when it does, the total and selection are reset first and the
 * response goes to CartListCallback.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import app.order.ShoppingCarAdapter;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.ShoppingCar;

import java.util.ArrayList;
import app.network.ApiUrls;

public class ShoppingCartActivity extends BaseTabActivity {

	ListView cartList;
	ArrayList<ShoppingCar> carts;
	TextView totalView, totalLabel;
	ShoppingCarAdapter cartAdapter;
	Button deleteButton, payButton, backButton;
	CheckBox selectAll;
	ProgressDialog progressDialog;
	float total;
	boolean skipRefresh = false;
	int lastResult = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shoppingcar);

		cartList = (ListView) findViewById(R.id.shoppingcar_listview);
		selectAll = (CheckBox) findViewById(R.id.shoppingcar_total_checkbox);
		totalView = (TextView) findViewById(R.id.shoppingcar_total_value);
		totalLabel = (TextView) findViewById(R.id.shoppingcar_total_text0);
		payButton = (Button) findViewById(R.id.shoppingcar_pay_button);
		deleteButton = (Button) findViewById(R.id.shoppingcar_delete);
		backButton = (Button) findViewById(R.id.shoppingcar_back_button);
		
		// The back button is shown only when this activity runs on its own rather than under a
		// parent activity.
		if (getParent() == null) {
			backButton.setVisibility(View.VISIBLE);
		} else {
			backButton.setVisibility(View.GONE);
		}
		backButton.setOnClickListener(new CartFinishClickListener(this));
		deleteButton.setVisibility(View.GONE);

		// An empty login key means the user is not logged in; request code 2 lets onActivityResult
		// allow the fetch once login returns.
		if ("".equals(BaseApplication.getLoginKey())) {
			Intent goToLogin = new Intent(this, LoginActivity.class);
			startActivityForResult(goToLogin, 2);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// While logged out, rows kept from an earlier session are cleared and no request is made.
		if ("".equals(BaseApplication.getLoginKey())) {
			if (carts != null) {
				carts.clear();
				if (cartAdapter != null)
					cartAdapter.notifyDataSetChanged();
			}
			return;
		}
		// One-shot flag: it is consumed here, so only the resume right after a skipped result
		// avoids refetching.
		if (skipRefresh) {
			skipRefresh = false;
			return;
		}
		// Reset before the fetch so the total and selection from the old list don't carry over to
		// the new one.
		totalView.setText("￥0.00");
		total = 0.0f;
		selectAll.setChecked(false);

		HttpUtils client = new HttpUtils();
		client.configUserAgent("shop_client_android");
		RequestParams params = new RequestParams();
		params.addBodyParameter("key", BaseApplication.getLoginKey());
		// The dialog can be cancelled with back; it is stored in a field so that CartListCallback,
		// given this activity, can reach it.
		progressDialog = ProgressDialog.show(this, "", "正在加载", false, true);
		client.send(HttpMethod.POST, ApiUrls.cartListUrl, params,
				new CartListCallback(this));

		// Listeners are set again on every refreshing resume, and each call replaces the previous
		// listener.
		selectAll.setOnCheckedChangeListener(new CartCheckedChangeListener(this));
		totalLabel.setOnClickListener(new CartSelectAllClickListener(this));
		payButton.setOnClickListener(new CartCheckoutClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 refetches only on RESULT_OK, and a cancel keeps the current list. Login
		// (code 2) always refetches, and any other result skips one refresh.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			skipRefresh = false;
		} else if (requestCode == 1 && resultCode == RESULT_CANCELED) {
			skipRefresh = true;
		} else if (requestCode == 2) {
			skipRefresh = false;
		} else {
			skipRefresh = true;
		}
	}

}
