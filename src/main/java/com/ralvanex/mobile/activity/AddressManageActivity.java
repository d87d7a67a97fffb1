/*
 * Lists the user's saved addresses and returns the one picked to the caller. onResume posts the
 * login key to the address-list endpoint behind a loading dialog, and AddressListCallback handles
 * the reply. finish packs the chosen address from the adapter into the result Intent. needRefresh
 * is set when a child activity returns result code 1, and it makes the next onResume skip one
 * reload.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import app.order.AddressAdapter;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.Address;

import java.util.ArrayList;
import app.network.ApiUrls;

/**
 * 地址管理 Activity
 */
public class AddressManageActivity extends ImmerseStatusBarActivity {
    private Button backButton, addButton;
    ListView listView;
    ProgressDialog loadingDialog;
    ArrayList<Address> addresses;
    /**
     * Stays null until it is assigned; setResultData treats null as no selection.
     */
    AddressAdapter selector;
    private Address selectedAddress;
    boolean needRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_manage);
        statusBarHelper.setTranslucentStatus(true, AddressManageActivity.this);

        listView = (ListView) findViewById(R.id.address_manage_listview);
        backButton = (Button) findViewById(R.id.address_manage_back_button);
        addButton = (Button) findViewById(R.id.address_manage_add_button);
        listView.setDivider(null);

        backButton.setOnClickListener(new AddressManageBackListener(this));
        addButton.setOnClickListener(new AddressManageAddClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A true flag is consumed here: this resume sends no request and clears the flag, so the
        // resume after it loads again.
        if (needRefresh) {
            needRefresh = false;
        } else {
            HttpUtils client = new HttpUtils();
            client.configUserAgent("store_client_android");
            RequestParams params = new RequestParams();
            params.addBodyParameter("key", BaseApplication.getLoginKey());
            // Arguments: empty title, message "正在加载", not indeterminate, and cancelable, so the
            // back key dismisses the dialog.
            loadingDialog = ProgressDialog.show(this, "", "正在加载", false, true);
            client.send(HttpRequest.HttpMethod.POST,
                    ApiUrls.addressListUrl,
                    params, new AddressListCallback(this));
        }
    }

    @Override
    public void finish() {
        // The result has to be set before super.finish(), because the activity result is taken at
        // finish time.
        setResultData();
        super.finish();
    }

    private void setResultData() {
        selectedAddress = selector == null ? null : selector.getSelectedAddress();
        // With a selection, the caller gets RESULT_OK plus the id, name, phone, address, area,
        // city_id and area_id extras. With none, including before the list has loaded, it gets
        // RESULT_CANCELED.
        if (selectedAddress != null) {
            Intent intent = new Intent();
            intent.putExtra("id", selectedAddress.getAddress_id());
            intent.putExtra("name", selectedAddress.getTrue_name());
            intent.putExtra("phone", selectedAddress.getMob_phone());
            intent.putExtra("address", selectedAddress.getAddress());
            intent.putExtra("area", selectedAddress.getArea_info());
            intent.putExtra("city_id", selectedAddress.getCity_id());
            intent.putExtra("area_id", selectedAddress.getArea_id());
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 is checked and requestCode is ignored, so any child that returns 1
        // sets the flag.
        if (resultCode == 1) {
            needRefresh = true;
        }
    }
}
