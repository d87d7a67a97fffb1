/*
 * Shows the member center tab and drives two flows. On every resume that is not skipped, it either
 * posts the login key to the member index endpoint and hands the reply to UserInfoCallback, or,
 * with no key, relabels the button. Tapping the avatar starts a chain that returns through
 * onActivityResult: a picked or captured image goes to startCrop, and the system crop returns a
 * 320-pixel square bitmap. handleCropResult then writes that bitmap as a JPEG to avatarTempPath,
 * and uploadAvatar sends it Base64-encoded with the login key. Every row and button gets its own
 * listener object holding this activity, so the package-private fields are the state they share.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.lib.FileBase64Codec;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import app.network.ApiUrls;

/**
 * 类名称：PersonalCenterActivity
 * 包名：com.ralvanex.mobile.activity
 * 显示个人中心界面
 */
public class PersonalCenterActivity extends BaseTabActivity {
	/**
	 * When true, the next onResume does no refresh and resets this to false, so each time it is
	 * set exactly one resume is skipped.
	 */
	boolean skipNextResume;                    // 是否跳过onResume方法
	/**
	 * Decides whether onResume shows the blocking progress dialog while member info loads; starts
	 * true.
	 */
	boolean showLoading = true;
	Button loginButton;                        // 注销按钮
	LinearLayout orderReceivingLayout;         // 全部订单
	LinearLayout orderReceivedLayout;          // 代付款订单
	LinearLayout orderNotPayLayout;            // 代发货订单
	LinearLayout myPointLayout;                // 我的积分
	LinearLayout returnLayout;                 // 退货单
	LinearLayout securityLayout;               // 帐号安全&隐私
	LinearLayout aboutLayout;                  // 关于&帮助
	LinearLayout favoriteLayout;               // 我的收藏
	LinearLayout voucherLayout;                // 意见反馈    
	LinearLayout addressLayout;                // 收货地址
	LinearLayout messageLayout;                // 通知信息
	LinearLayout myPublicChipsLayout;      	// 我的拼夕夕
	ImageView avatarView;                      // 用户头像
	TextView nameView;                         // 用户名称
	TextView balanceView;                      // 预存款余额
	TextView depositView;                      // 充值卡余额
	TextView loveValueView;                    // 爱心值
	/**
	 * Holds whichever dialog was shown last, for either the member info request or the avatar
	 * upload. Both are created non-cancelable, so the user cannot close them and they stay up
	 * until code dismisses them.
	 */
	ProgressDialog progressDialog;             // 进度对话框
	String cachedUrl;                          // 获取缓存url
	/**
	 * Request codes for the three result flows. They must stay compile-time constants because
	 * onActivityResult uses them as switch case labels.
	 */
	private final int requestPickPhoto = 0;    // 从照片库中获取
	private final int requestTakePhoto = 1;    // 从照相中获取
	private final int requestCrop = 2;         // 裁剪头像
	/**
	 * The camera capture is read from this file, and the cropped JPEG is then written over it, so
	 * one path serves both steps.
	 */
	final String avatarTempPath = BaseApplication.pictureDir + File.separator + "avater_temp.jpg";
	/**
	 * Used here only to delete the file when the result for request code 9 comes back OK.
	 */
	final String avatarTempPath0 = BaseApplication.pictureDir + File.separator + "avater_temp0.jpg";
	/**
	 * Bound to the main looper, so anything posted to it runs on the UI thread whichever thread
	 * posts it.
	 */
	Handler handler = new PersonalCenterHandler(this, Looper.getMainLooper());
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/** 设置显示的布局 */
		setContentView(R.layout.personalcenter);
		/** 实例化组件对象 */
		nameView = (TextView) this.findViewById(R.id.personalcenter_name);
		loginButton = (Button) this.findViewById(R.id.personalcenter_login);
		orderReceivingLayout = (LinearLayout) this.findViewById(R.id.personalcenter_order_receiving);
		orderReceivedLayout = (LinearLayout) this.findViewById(R.id.personalcenter_order_received);
		orderNotPayLayout = (LinearLayout) this.findViewById(R.id.personalcenter_order_not_pay);
		myPointLayout = (LinearLayout) this.findViewById(R.id.personalcenter_my_point);
		returnLayout = (LinearLayout) this.findViewById(R.id.personalcenter_return);
		securityLayout = (LinearLayout) this.findViewById(R.id.personalcenter_security);
		aboutLayout = (LinearLayout) this.findViewById(R.id.personalcenter_about);
		favoriteLayout = (LinearLayout) findViewById(R.id.personalcenter_favorite);
		voucherLayout = (LinearLayout) findViewById(R.id.personalcenter_voucher);
		addressLayout = (LinearLayout) findViewById(R.id.personalcenter_address);
		messageLayout = (LinearLayout) findViewById(R.id.personalcenter_message);
		avatarView = (ImageView) this.findViewById(R.id.personalcenter_avatar);
		myPublicChipsLayout = (LinearLayout) this.findViewById(R.id.personalcenter_my_public_chips);
		balanceView = (TextView) this.findViewById(R.id.personalcenter_balance);
		depositView = (TextView) this.findViewById(R.id.personalcenter_deposit);
		loveValueView = (TextView) this.findViewById(R.id.personalcenter_love_value);
		/** 设置单击状态 */
		myPointLayout.setClickable(true);
		returnLayout.setClickable(true);
		securityLayout.setClickable(true);
		aboutLayout.setClickable(true);
		favoriteLayout.setClickable(true);
		voucherLayout.setClickable(true);
		addressLayout.setClickable(true);
		messageLayout.setClickable(true);
		// Hidden at once, so the feedback listener attached below cannot fire while the row stays
		// GONE.
		voucherLayout.setVisibility(View.GONE);
		
		loginButton.setOnClickListener(new LogoutClickListener(this));
		avatarView.setClickable(true);
		// Avatar taps begin the pick or capture, crop and upload chain that comes back through
		// onActivityResult.
		avatarView.setOnClickListener(new PhotoPickClickListener(this));
		
		/** 为组件添加监听器 */
		orderReceivedLayout.setOnClickListener(new PendingPayOrderClickListener(this));
		orderReceivingLayout.setOnClickListener(new ReceivedOrderClickListener(this));
		orderNotPayLayout.setOnClickListener(new ShippingOrderClickListener(this));
		myPublicChipsLayout.setOnClickListener(new PublicChipsClickListener(this));
		
		myPointLayout.setOnClickListener(new PointClickListener(this)); 
		returnLayout.setOnClickListener(new PersonalCenterClickListener(this));
		securityLayout.setOnClickListener(new SecurityCenterClickListener(this));
		favoriteLayout.setOnClickListener(new FavoriteClickListener(this));
		aboutLayout.setOnClickListener(new AboutClickListener(this));
		voucherLayout.setOnClickListener(new FeedbackClickListener(this));
		messageLayout.setOnClickListener(new MessageClickListener(this));
		addressLayout.setOnClickListener(new AddressManageClickListener(this));
	}
	
	/**
	 * 界面显示到前台
	 * */
	@Override
	protected void onResume() {
		super.onResume();
		if (this.skipNextResume) {
			this.skipNextResume = false;
		} else {
			// Any login key other than the empty string counts as logged in and triggers a fresh
			// member info fetch on each resume that is not skipped.
			if (!"".equals(BaseApplication.getLoginKey())) { // 已经登录
				if (showLoading) {
					// The last argument makes the dialog non-cancelable, so it stays up until it
					// is dismissed in code.
					progressDialog = ProgressDialog.show(this, "", "正在获取用户信息", false, false);
				}
				HttpUtils httpClient = new HttpUtils();
				httpClient.configUserAgent("shop_client_android");
				RequestParams params = new RequestParams();
				params.addBodyParameter("key", BaseApplication.getLoginKey());
				// The request runs asynchronously and UserInfoCallback handles the reply, so this
				// method returns with the dialog still showing.
				httpClient.send(HttpMethod.POST, ApiUrls.memberIndexUrl, params, new UserInfoCallback(this));
			} else { // 未登录
				// Only the button text changes here; the name and avatar views keep whatever they
				// showed before.
				loginButton.setText("登录");
			}
		}
	}
	
	/**
	 * 返回操作结果
	 * */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 用户取消时不处理返回数据
		if (resultCode != RESULT_CANCELED) {
			// Results with RESULT_CANCELED skip the switch entirely but still reach super below.
			switch (requestCode) { 
			case requestPickPhoto: // 从照片库中获取 
				this.startCrop(data.getData());
				break;
			case requestTakePhoto: // 拍照中获取
				File temp = new File(this.avatarTempPath);
				// The capture is expected at avatarTempPath, because the URI is built from that
				// file rather than from the returned intent.
				this.startCrop(Uri.fromFile(temp));
				break;
			case requestCrop:     // 裁减头像
				if (data != null) {
					// A null intent from the crop activity is ignored, so nothing is saved or
					// uploaded.
					this.handleCropResult(data);
				}
				break;
			// On RESULT_OK this resets the screen to the logged-out look, deletes avatarTempPath0
			// and stores false as the avatar flag. Any other result code does nothing here.
			case 9:
				if (resultCode == RESULT_OK) {
					avatarView.setImageResource(R.drawable.avator_default);
					nameView.setText("未登录");
					loginButton.setText("登录");
					/** 删除头像及标志 */
					File directory = new File(this.avatarTempPath0);
				    if (directory.exists()) {
				    	directory.delete();
				    }
				    this.saveAvatarFlag(false);
				}
				break;
			default:
				break;
			}
		}
		// Called for every result, after the local handling.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * 系统自带的图片裁剪
	 * */
	public void startCrop(Uri uri) {
		// Relies on an activity answering this crop action. The extras ask for a 1:1 frame scaled
		// to 320 by 320 pixels.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 320);
		intent.putExtra("outputY", 320);
		// return-data makes the cropped bitmap come back inside the result extras under "data",
		// which is where handleCropResult reads it.
		intent.putExtra("return-data", true);
		startActivityForResult(intent, this.requestCrop);
	}
	
	/**
	 * 处理裁剪结果
	 */
	private void handleCropResult(Intent data) {
		// A missing extras bundle means nothing is saved or uploaded.
		Bundle bd = data.getExtras();
		if (bd != null) {
			Bitmap bitmap = bd.getParcelable("data");
			/** 保存图片到本地 */
			File directory = new File(this.avatarTempPath);
			try {
				FileOutputStream fos = new FileOutputStream(directory);
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// Quality 100 gives maximum JPEG quality. The whole image is compressed in memory
				// first and then written to disk in one call.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				byte[] photoBytes = baos.toByteArray();
				// Write, flush and close each catch their own IOException, so close is still
				// attempted after a failed write.
				try {
					fos.write(photoBytes);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				try {
					fos.flush();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				try {
					fos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			// Runs even when the file could not be opened, because the FileNotFoundException is
			// caught above. uploadAvatar then shows the toast if the bytes cannot be read back.
			this.uploadAvatar(directory);
		}
	}
	
	/**
	 * 将头像上传到服务器端
	 */
	private void uploadAvatar(File file) {
		byte[] bytes = null;
		try {
			// Reads the saved file back instead of reusing the bitmap, so the upload carries
			// exactly the bytes that were written.
			bytes = FileBase64Codec.readFileBytes(file.getAbsolutePath());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (bytes == null) { // the cropped picture could not be saved or read back
			Toast.makeText(this, "暂时无法更新头像,请稍后再试.", Toast.LENGTH_LONG).show();
			return;
		}
		// The dialog is shown only once the bytes exist, so a failed read leaves no dialog open.
		progressDialog = ProgressDialog.show(this, "", "正在更新头像", false, false);
		String base64Avatar;
		// Base64.DEFAULT wraps its output into lines, so the avatar_content field contains newline
		// characters.
		base64Avatar = Base64.encodeToString(bytes, Base64.DEFAULT);
		HttpUtils httpClient = new HttpUtils();
		httpClient.configUserAgent("shop_client_android");
		RequestParams params = new RequestParams();
		params.addBodyParameter("key", BaseApplication.getLoginKey());
		params.addBodyParameter("avatar_content", base64Avatar);
		params.addBodyParameter("client", "android");
		// AvatorUploadCallback handles completion; the dialog above is still showing when this
		// returns.
		httpClient.send(HttpMethod.POST, ApiUrls.updateAvatarUrl, params, new AvatorUploadCallback(this));
	}
	
	/**
	 * 保存头像标志
	 */
	final void saveAvatarFlag(boolean clear) {
		// Both flag methods use the private "setting" file and the key "avator", so the two must
		// stay in step.
		SharedPreferences sharedPreferences = this.getSharedPreferences("setting", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Despite the parameter name, the stored value is exactly the argument; case 9 in
		// onActivityResult stores false.
		editor.putBoolean("avator", clear);
		// commit writes synchronously on the calling thread and returns whether it succeeded; that
		// result is not checked here.
		editor.commit();
	}
	
	/**
	 * 获取头像标志
	 */
	final boolean getAvatarFlag() {
		SharedPreferences sharedPreferences = this.getSharedPreferences("setting", Context.MODE_PRIVATE);
		// Returns false when the key has never been written.
		return sharedPreferences.getBoolean("avator", false);
	}
}
