/*
 * Payment submission screen. It reads the order name, amount and pay serial from the launching
 * intent, shows the name and amount, and waits for the pay button. A click calls
 * requestUnifiedOrder, which POSTs the pay serial to the server with a progress dialog showing.
 * PrepayCallback handles the reply, fills payReq from it, and sends payReq through wxApi. The
 * callback reads payReq and wxApi directly, so both must exist before the button is clicked.
 */
package com.talvedex.paydemo;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.activity.ImmerseStatusBarActivity;
import com.ralvanex.mobile.lib.StatusBarHelper;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import app.network.ApiUrls;

/**
 * 微信支付提交支付请求 
 */
public class PayWeiXinActivity extends ImmerseStatusBarActivity {
	
	private static final String LOG_TAG = "MicroMsg.SDKSample.PayActivity";
	
	Map<String, String> params;
	StringBuffer signBuffer;
	
	String orderName;
	String orderAmount;
	String paySn;
	
	PayReq payReq;
	TextView nameText;
	TextView amountText;
	
	Button payButton;
	Button backButton;

	final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.weixin_pay);
		
		StatusBarHelper.setTranslucentStatus(true, this);
		
        this.nameText = (TextView) this.findViewById(R.id.weixin_pay_name_value);
        this.amountText = (TextView) this.findViewById(R.id.weixin_pay_amout_value);
        
        this.payButton = (Button) this.findViewById(R.id.weixin_pay_button1);
        this.backButton = (Button) this.findViewById(R.id.weixin_pay_back_button);
        
        orderName = getIntent().getStringExtra("name");
        orderAmount = getIntent().getStringExtra("amount");
        paySn = getIntent().getStringExtra("paysn");
        
        nameText.setText(orderName);
        amountText.setText(orderAmount);
        
        // Created once in onCreate and reused by PrepayCallback, which overwrites every signing
        // field before each send.
        payReq = new PayReq();
        signBuffer = new StringBuffer();

        payButton.setOnClickListener(new PayClickListener(this));
        backButton.setOnClickListener(new CloseClickListener(this));

        // Registers the app id with the SDK before any pay request can be sent through wxApi.
        wxApi.registerApp("YOUR_WX_APP_ID");
	} // onCreate
	
	
	/**
	 * Only the pay serial is sent to the server. The server's reply carries the signed fields that
	 * PrepayCallback copies into payReq.
	 */
	final void requestUnifiedOrder() {
		//在后台新建预支付订单
		ProgressDialog dlg = ProgressDialog.show(this, "提示", "正在生成微信订单");
		HttpUtils httpClient = new HttpUtils();
		httpClient.configUserAgent("shopapp_client_android");

		RequestParams data = new RequestParams();
		data.addBodyParameter("pay_sn", paySn);
		httpClient.send(HttpMethod.POST, ApiUrls.wechatUnifiedOrderUrl, data, new PrepayCallback(this, dlg));
	}
}
