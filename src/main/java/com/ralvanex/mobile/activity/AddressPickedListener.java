/*
 * Takes the province, city and district chosen in the area picker and copies them into the
 * activity held by the AddressAddClickListener, both as display text and as ids.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

import com.ralvanex.mobile.lib.AreaPickerDialog;

class AddressPickedListener implements AreaPickerDialog.OnAreaSelectedListener {
	
	final AddressAddClickListener addressListener;
	
	AddressPickedListener(AddressAddClickListener addressListener) {
		this.addressListener = addressListener;
	}

	@Override
	public void onAreaSelected(final View v, final String provinceId, final String provinceName, final String cityId, final String cityName, final String districtId, final String districtName) {
		// The names are joined with single spaces, so province "A", city "B" and district "C" give
		// "A B C". The province id is dropped; only the city and district ids are kept.
		addressListener.activity.areaInfo = provinceName + " " + cityName + " " + districtName;
		addressListener.activity.areaText.setText(addressListener.activity.areaInfo);
		addressListener.activity.cityId = cityId;
		addressListener.activity.areaId = districtId;
	}
}
