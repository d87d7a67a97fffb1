// Stand-in for the Alipay sample app's PayDemoActivity (not part of any served SDK). No money moves:
// it takes the order the caller passes ("paysn", "name", "amount"), reports it unpaid on the app's
// own PayOKActivity result screen and finishes.
package com.alipay.sdk.pay.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ralvanex.mobile.activity.PayOKActivity;

public class PayDemoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent order = getIntent();
        Intent result = new Intent(this, PayOKActivity.class).putExtra("text", "暂时无法支付");
        Log.i("PayDemoActivity", order.getStringExtra("paysn") + " " + order.getStringExtra("name") + ": not paid");
        startActivity(result);
        finish();
    }
}
