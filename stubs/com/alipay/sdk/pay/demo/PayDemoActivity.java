// Stand-in for the Alipay sample app's PayDemoActivity (not part of any served SDK). No money moves:
// it takes the order the caller passes ("paysn", "name", "amount"), reports it unpaid on the app's
// own PayOKActivity result screen and finishes. Only a test's call to setPaidForTest(true) makes it
// report the order paid.
package com.alipay.sdk.pay.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ralvanex.mobile.activity.PayOKActivity;

public class PayDemoActivity extends Activity {

    private static boolean paidForTest;

    /** For tests only. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent order = getIntent();
        Intent result = new Intent(this, PayOKActivity.class);
        if (paidForTest) {
            result.putExtra("text", "支付宝支付成功")
                    .putExtra("amount", Float.parseFloat(order.getStringExtra("amount")));
        } else {
            result.putExtra("text", "暂时无法支付");
        }
        Log.i("PayDemoActivity", order.getStringExtra("paysn") + " " + order.getStringExtra("name")
                + (paidForTest ? ": paid" : ": not paid"));
        startActivity(result);
        finish();
    }
}
