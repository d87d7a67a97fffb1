/*
 * Handles the server reply to the payment request sent by RalvanexOrderAdapter.pay. Both failure
 * and success first dismiss the progress dialog if it is showing. On success it checks the
 * response code, the login flag, the data block and the error field in that order, stopping at the
 * first problem with a toast or a relogin dialog. With valid pay info it either opens the success
 * screen for a zero amount or offers an Alipay or WeChat sheet, passing itself so those listeners
 * reach the adapter's context.
 */
package app.order;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.lidroid.xutils.http.callback.RequestCallBack;
import app.network.JsonUtils;
import com.lidroid.xutils.http.ResponseInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.activity.PayOKActivity;
import com.ralvanex.mobile.data.PayInfo;
import com.ralvanex.mobile.lib.ActionSheetDialog;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

  class PayResponseCallback extends RequestCallBack<String> {
    	 /**
    	  * May be null; each dismiss is guarded by a null and isShowing check.
    	  */
    	 private final ProgressDialog dialog;
    	 final RalvanexOrderAdapter adapter;
    	 PayResponseCallback(RalvanexOrderAdapter adapter, ProgressDialog dialog)
    	 {
    		 super();
    		 this.adapter = adapter;
    		 this.dialog = dialog;
    	 }

			@Override
			public void onFailure(HttpException error, String msg) {
				if (dialog != null&&dialog.isShowing()) {
					dialog.dismiss();
				}
				Toast.makeText(adapter.context, "暂时无法支付,请稍后再试.",
						Toast.LENGTH_LONG).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> result) {
				if (dialog != null&&dialog.isShowing()) {
					dialog.dismiss();
				}
				String response = result.result;
				int code = JsonUtils.parseCode(response);

				// Any code other than 200 ends in the generic failure toast.
				if (code != 200)
					{Toast.makeText(adapter.context, "暂时无法支付,请稍后再试.",
							Toast.LENGTH_LONG).show();}
				else
				{
			  	String isLogin = JsonUtils.parseLogin(response);
				// 账号已在其他设备登录
				if("0".equals(isLogin))
				{
			  		AlertDialogBuilder alert = new AlertDialogBuilder(adapter.context);
					alert.build()
							.setMessage("您的账号已在别的设备登录，请重新登录")
							.setPositiveButton("登录", new PayResponseLoginListener(this))
							.setNegativeButton("取消", new PayResponseCancelListener(this)).setCancelable(true).show();
					// Returning skips all payment parsing; what follows is left to the login and
					// cancel listeners.
					return;
			  	 }
				  
					
					String data = JsonUtils.parseDatas(response);
					// A missing data block also gives the generic failure toast.
					if (data == null)
						{Toast.makeText(adapter.context, "暂时无法支付,请稍后再试.",
								Toast.LENGTH_LONG).show();}
					else
					{
						String err = JsonUtils.parseError(response);
						// Even with a data block, a present error message takes priority and is
						// shown as the server sent it.
						if (err != null)
							{Toast.makeText(adapter.context, err, Toast.LENGTH_LONG).show();
							}
						else
						{
							JSONObject json = JSON.parseObject(data);
							// The pay info sits under a further "data" key inside the parsed data
							// block.
							final PayInfo payinfo = json.getObject("data", PayInfo.class);
							// A missing amount or one parsing to zero counts as already paid, so
							// "0.00" opens the success screen; a negative amount matches neither
							// branch and nothing is shown.
							if (payinfo.getOrder_amount()==null|| Float.valueOf(payinfo
									.getOrder_amount()) == 0) 
							{
								adapter.context.startActivity(new Intent(adapter.context,
										PayOKActivity.class).putExtra("text", "支付成功"));
							} 
							else if (Float.valueOf(payinfo
									.getOrder_amount()) > 0)
							{
									ActionSheetDialog sheet = new ActionSheetDialog(
											adapter.context).build().setCancelable(false).setCanceledOnTouchOutside(false);
									sheet.addSheetItem("支付宝支付", ActionSheetDialog.ItemColor.Black,
											 new AlipayPayListener(this,payinfo))
										.addSheetItem("微信支付", ActionSheetDialog.ItemColor.Black,
													 new WeixinPayListener(this,payinfo)).show();}
						}
					}
				}

			}
  }
