/*
 * Payment result screen that the WeChat SDK delivers pay responses to. onCreate and onNewIntent
 * pass the incoming intent to the SDK, which calls back onReq or onResp on this activity. onResp
 * turns the pay response's error code into a status string kept in payResultText. onResume then
 * copies that string into the message view. The three buttons close the screen, open the order
 * list, or return to the home tab.
 */
package com.ralvanex.mobile.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.activity.ImmerseStatusBarActivity;
import com.ralvanex.mobile.lib.StatusBarHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends ImmerseStatusBarActivity implements IWXAPIEventHandler {

	private static final String LOG_TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI wxApi;

    Button viewOrderButton;
    Button homeButton;
    Button backButton;
    TextView messageText;
    TextView titleText;
    
    String payResultText;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_ok);
		
		StatusBarHelper.setTranslucentStatus(true, this);
        
        // The same app id string is used by PayWeiXinActivity when it creates and registers its
        // own API object.
        this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // Passes the launching intent to the SDK, which calls this activity's onReq or onResp if
        // the intent carries a request or response.
        this.wxApi.handleIntent(getIntent(), this);
        
        this.viewOrderButton = (Button) this.findViewById(R.id.pay_ok_button1);
        this.homeButton = (Button) this.findViewById(R.id.pay_ok_button2);
        this.backButton = (Button) this.findViewById(R.id.pay_ok_back_button);
        this.messageText = (TextView) this.findViewById(R.id.pay_ok_textview);
        this.titleText = (TextView) this.findViewById(R.id.pay_ok_title);

        this.backButton.setOnClickListener(new PayOkCloseListener(this));
        this.viewOrderButton.setOnClickListener(new PayOkOrderListener(this));
        this.homeButton.setOnClickListener(new PayOkHomeListener(this));
	}

	private void showAmount() {
		float amount = getIntent().getFloatExtra("amount", 0f);
		if (amount == 0f) {
			messageText.setText(getIntent().getStringExtra("text"));
		} else {
			final String text = getIntent().getStringExtra("text");
			messageText.setText(Html.fromHtml(text + "<br><br>本次交易金额:<font color=\"#ff0000\">￥" + amount + "</font>"));
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// payResultText is written only in onResp. Until a recognised result arrives, this sets
		// null, which leaves the text view empty.
		this.messageText.setText(payResultText);
	}
		
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent() calls see this newer one and not the
		// intent that first started the activity.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d( LOG_TAG, "onPayFinish, errCode = " + resp.errCode );

		// 5: 支付结果的回调
		if (resp.getType() == 5) {
            // The int code is compared as a string. 0 means success, -1 failure and -2 cancel; any
            // other code keeps the previous text.
            if ("0".equals(String.valueOf(resp.errCode))) {
                this.payResultText = "微信支付成功";
            } else if ("-1".equals(String.valueOf(resp.errCode))) {
                this.payResultText = "微信支付失败";
            } else if ("-2".equals(String.valueOf(resp.errCode))) {
                this.payResultText = "微信支付已取消";
            }

		}
	}
	
} // WXPayEntryActivity
