/*
 * Form for adding or editing a delivery address. When the launching Intent carries a serialized
 * Address under "address", onResume switches the title to edit mode and fills the inputs and the
 * area and city ids from it; otherwise the form starts empty. Clicks for save, cancel and area
 * picking go to listener classes that receive this activity.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.data.Address;

/**
 * 添加地址Activity
 */
public class AddressAddActivity extends ImmerseStatusBarActivity {
	EditText nameInput, phoneInput, addressInput;
	TextView areaText, titleText;
	RelativeLayout areaLayout;
	Button backButton, addButton;
	String areaId, cityId, provinceName;
	String cityName, areaInfo;
	ProgressDialog progressDialog;
	Address address;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_address);
		statusBarHelper.setTranslucentStatus(true, AddressAddActivity.this);

		address = (Address) getIntent().getSerializableExtra("address");
		nameInput = (EditText) findViewById(R.id.add_address_name);
		phoneInput = (EditText) findViewById(R.id.add_address_phone);
		addressInput = (EditText) findViewById(R.id.add_address_content);
		areaText = (TextView) findViewById(R.id.add_address_area);
		areaLayout = (RelativeLayout) findViewById(R.id.add_address_area_layout);
		backButton = (Button) findViewById(R.id.add_address_back_button);
		addButton = (Button) findViewById(R.id.add_address_add_button);
		titleText = (TextView) findViewById(R.id.add_address_title);

		backButton.setOnClickListener(new AddressAddCancelListener(this));
		addButton.setOnClickListener(new AddressSaveListener(this));
		areaLayout.setOnClickListener(new AddressAddClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only the first, so coming back to this screen refills the
		// inputs from address and overwrites any text typed before leaving.
		if (address != null) {
			// 执行编辑
			titleText.setText("修改地址");
			nameInput.setText(address.getTrue_name());
			areaId = address.getArea_id();
			cityId = address.getCity_id();
			areaInfo = address.getArea_info();
			areaText.setText(areaInfo);
			addressInput.setText(address.getAddress());
			phoneInput.setText(address.getMob_phone());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void finish() {
		// Hides the soft keyboard before closing. getCurrentFocus() returns null when no view has
		// focus; the empty catch swallows the resulting exception, so super.finish() is always
		// reached.
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}
		super.finish();
	}

	/**
	 * Receives a located position and splits its address string into a province name and a city
	 * name, then shows the full string in areaText.
	 */
	public class LocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location != null) {
				try {
					// 从定位地址中截取省名和市名
					areaInfo = location.getAddrStr();
					// Example: for "A省B市C", provinceName becomes "A省", and cityName becomes the
					// whole address up to the first "市" plus "市", giving "A省B市". If getAddrStr()
					// is null, or the address has no "省" so index [1] is out of range, the catch
					// swallows the exception and areaText is not updated.
					if (areaInfo.split("省").length > 0) {
						provinceName = areaInfo.split("省")[0] + "省";
						String revert = areaInfo.split("省")[1];
						if (revert.split("市").length > 0) {
							cityName = areaInfo.split("市")[0] + "市";
							String detail = areaInfo.split("市")[1];
						} else if (revert.split("州").length > 0) {
							cityName = areaInfo.split("州")[0] + "州";
							String detail = areaInfo.split("州")[1];
						} else if (revert.split("地区").length > 0) {
							cityName = areaInfo.split("地区")[0] + "地区";
							String detail = areaInfo.split("地区")[1];
						}
					}
					areaText.setText(areaInfo);
				} catch (Exception e) {

				}
			}
		}
	}
}
