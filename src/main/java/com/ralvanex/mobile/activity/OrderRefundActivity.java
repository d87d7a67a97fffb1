/*
 * Builds and submits a refund request for an order. From the intent it reads the order id, state
 * and goods. It shows goods that are eligible and caps the refund amount the user enters. Up to
 * three cropped photos can be added: gallery or camera output goes through the system crop
 * activity, is saved to fixed local files, and is listed in the image grid. Submission posts
 * either a single-goods refund or a whole-order refund, plus any uploaded picture list. Click
 * handling lives in listener classes that receive this activity and read its package-private
 * fields.
 */
package com.ralvanex.mobile.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.OrderGoods;
import com.ralvanex.mobile.data.RefundImage;
import com.ralvanex.mobile.lib.FileBase64Codec;
import com.ralvanex.mobile.widget.OrderGoodsView;
import com.ralvanex.mobile.lib.StatusBarHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.order.RefundImageAdapter;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import app.network.ApiUrls;

public class OrderRefundActivity extends ImmerseStatusBarActivity {

	/**
	 * Limits the amount field to the range 0 to maxMoney. For example, with maxMoney 25.5, typing
	 * 30 replaces the text with "25.5" and typing -1 replaces it with "0". The replacement fires
	 * the watcher again, but the new value is in range, so it stops there.
	 */
	class PriceTextWatcher implements TextWatcher {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (!"".equals(s.toString().trim())) {
				float n;
				try {
					n = Float.valueOf(s.toString().trim());
				} catch (NumberFormatException e) {
					// an amount still being typed, such as "."
					return;
				}
				if (0 > n) {
					moneyEdit.setText("0");
				}else if(n > maxMoney){
					moneyEdit.setText(String.valueOf(maxMoney));
				}
			}
		}
	}

	/**
	 * Reports how one image upload ended; uploadImage passes it to RefundUploadCallback.
	 */
	interface RefundUploadListener{
		public void onSuccess();
		public void onFailure();
	}

	int count;
	int maxNumber;
	/**
	 * Highest amount accepted by PriceTextWatcher; onCreate assigns it only in state 20.
	 */
	float maxMoney;
	Button backButton;
	Button commitButton;
	Button increaseButton;
	Button decreaseButton;
	Button refundTypeButton2, refundTypeButton1;
	LinearLayout goodsLayout, numberLayout;
	EditText reasonEdit, numberEdit, moneyEdit;
	GridView imageGrid;
	TextView maxMoneyView, maxNumberView;
	ArrayList<OrderGoods> goodsList;
	/**
	 * Views of the goods shown for refund, in display order.
	 */
	ArrayList<OrderGoodsView> selectedItems;
	String orderId;
	int selectedNumber;
	/**
	 * Sum of goods_num over every goods item shown.
	 */
	int totalNumber;
	float totalMoney;
	int state;
	ProgressDialog progressDialog;
	RefundImageAdapter imageAdapter;
	/**
	 * Items shown in the image grid; saveCroppedImage inserts new photos at the front.
	 */
	ArrayList<RefundImage> images;
	boolean isFullRefund = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_refund);
		StatusBarHelper.setTranslucentStatus(true,this);
		backButton = (Button) findViewById(R.id.order_refund_back_button);
		commitButton = (Button) findViewById(R.id.order_refund_commite_button);
		increaseButton = (Button) findViewById(R.id.order_refund_increase_button);
		decreaseButton = (Button) findViewById(R.id.order_refund_decrease_button);
		refundTypeButton2 = (Button) findViewById(R.id.order_refund_type_button_2);
		refundTypeButton1 = (Button) findViewById(R.id.order_refund_type_button_1);
		goodsLayout = (LinearLayout) findViewById(R.id.order_refund_goods_layout);
		numberLayout = (LinearLayout) findViewById(R.id.order_refund_number_layout);
		reasonEdit = (EditText) findViewById(R.id.order_refund_edittext);
		numberEdit = (EditText) findViewById(R.id.order_refund_number_value_edittext);
		moneyEdit = (EditText) findViewById(R.id.order_refund_money_value_edittext);
		imageGrid = (GridView) findViewById(R.id.order_refund_image_girdview);
		maxMoneyView = (TextView) findViewById(R.id.order_refund_max_money);
		maxNumberView = (TextView) findViewById(R.id.order_refund_max_number);

		// Quantity cannot be typed; it is set through the increase and decrease buttons.
		numberEdit.setEnabled(false);

		moneyEdit.addTextChangedListener(new PriceTextWatcher());
		increaseButton.setOnClickListener(new RefundIncreaseListener(this));
		decreaseButton.setOnClickListener(new RefundDecreaseListener(this));
		backButton.setOnClickListener(new RefundCloseListener(this));
		refundTypeButton1.setOnClickListener(new RefundModeOnListener(this));
		refundTypeButton2.setOnClickListener(new RefundModeOffListener(this));
		goodsList = getIntent().getParcelableArrayListExtra("goods");
		// State defaults to 20 when the extra is missing.
		state = getIntent().getIntExtra("state", 20);
		orderId = getIntent().getStringExtra("id");

		images = new ArrayList<RefundImage>();
		imageAdapter = new RefundImageAdapter(this, images);
		imageGrid.setAdapter(imageAdapter);
		imageAdapter.notifyDataSetChanged();
		// Every handled state starts as a full refund with the quantity row hidden. State 20 also
		// hides the second refund type button.
		switch (state) {
		case 20:
			isFullRefund = true;
			refundTypeButton2.setVisibility(View.GONE);
			numberLayout.setVisibility(View.GONE);
			break;
		case 30:
			isFullRefund = true;
			refundTypeButton2.setVisibility(View.VISIBLE);
			numberLayout.setVisibility(View.GONE);
			break;
		case 40:
			isFullRefund = true;
			refundTypeButton2.setVisibility(View.VISIBLE);
			numberLayout.setVisibility(View.GONE);
			break;
		}

		if (goodsList != null) {
			selectedItems = new ArrayList<OrderGoodsView>();
			for (OrderGoods goods : goodsList) {
				// A goods item is shown if its refund value is null or anything other than "0";
				// items whose refund is "0" are skipped.
				if (goods.getRefund() == null) {
					OrderGoodsView goodsView = new OrderGoodsView(this, goods, state);
					totalNumber += goods.getGoods_num();
					if (state == 20) {
						goodsView.setCheckVisible(false);
						// Each shown item overwrites the caps, so in state 20 the last shown item
						// sets them. For example, items with 3 and 5 pieces leave maxNumber at 5.
						maxNumber = goods.getGoods_num();
						maxMoney = goods.getGoods_pay_price();
						maxMoneyView.setText("最多申请￥" + maxMoney);
						maxNumberView.setText("最多申请" + maxNumber + "个");
					} else {
						goodsView.setCheckVisible(true);
					}
					goodsView.setOnCheckedChangeListener(new GoodsCheckedListener(this, goodsView, goods));
					selectedItems.add(goodsView);
					goodsLayout.addView(goodsView);
				} else {
					if (!goods.getRefund().equals("0")) {
						OrderGoodsView goodsView = new OrderGoodsView(this, goods, state);
						totalNumber += goods.getGoods_num();
						if (state == 20) {
							goodsView.setCheckVisible(false);
							maxNumber = goods.getGoods_num();
							maxMoney = goods.getGoods_pay_price();
							maxMoneyView.setText("最多申请￥" + maxMoney);
							maxNumberView.setText("最多申请" + maxNumber + "个");
						} else {
							goodsView.setCheckVisible(true);
						}
						goodsView.setOnCheckedChangeListener(new GoodsCheckedListener(this, goodsView, goods));
						selectedItems.add(goodsView);
						goodsLayout.addView(goodsView);
					}
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The submit listener is set again on every resume, replacing the previous one.
		commitButton.setOnClickListener(new RefundSubmitListener(this));
	}

	final void submitRefund(boolean isFullRefund, String orderId, int goodsIndex, float money, int number, String reason) {
		// The dialog cannot be cancelled by the user; it stays until the response handler
		// dismisses it.
		progressDialog = ProgressDialog.show(this, "", "正在提交", false, false);
		HttpUtils httpClient = new HttpUtils();
		httpClient.configUserAgent("mall_client_android");
		RequestParams params = new RequestParams();
		if(!"".equals(picPaths)){
			// Drops the leading separator of the accumulated list, for example ",a.jpg,b.jpg"
			// becomes "a.jpg,b.jpg". The field itself is updated.
			picPaths = picPaths.replaceFirst(",", "");
			params.addBodyParameter("pic_array", picPaths);
		}
		params.addBodyParameter("key", BaseApplication.getLoginKey());
		params.addBodyParameter("order_id", orderId);
		params.addBodyParameter("goods_id", number + "");
		// "1" marks a full refund and "2" any other refund.
		params.addBodyParameter("refund_type", isFullRefund ? "1" : "2");
		params.addBodyParameter("refund_amount", money + "");
		params.addBodyParameter("goods_num", goodsIndex + "");
		params.addBodyParameter("buyer_message", reason);
		httpClient
				.send(HttpMethod.POST, ApiUrls.addRefundUrl, params, new RefundSubmitResponseHandler(this));
	}

	/**
	 * Whole-order request: sends only the pictures, login key, order id and buyer message, and
	 * hands the response to RefundSubmitCallback.
	 */
	void submitRefundAll(String orderId, String reason) {
		progressDialog = ProgressDialog.show(this, "", "正在提交", false, false);
		HttpUtils httpClient = new HttpUtils();
		httpClient.configUserAgent("mall_client_android");
		RequestParams params = new RequestParams();
		if(!"".equals(picPaths)){
			picPaths = picPaths.replaceFirst(",", "");
			params.addBodyParameter("pic_array", picPaths);
		}
		params.addBodyParameter("key", BaseApplication.getLoginKey());
		params.addBodyParameter("order_id", orderId);
		params.addBodyParameter("buyer_message", reason);
		httpClient.send(HttpMethod.POST, ApiUrls.refundAllUrl, params,new RefundSubmitCallback(this));
	}

	/**
	 * These three are compile-time constants so they can serve as case labels in onActivityResult.
	 */
	private final int requestGallery = 0;
	private final int requestCamera = 1;
	private final int requestCrop = 2;
	// Local files that hold the cropped refund photos
	final String firstPhoto = BaseApplication.pictureDir + File.separator + "refund0.jpg";
	private final String firstPhotoBackup = BaseApplication.pictureDir + File.separator + "refund00.jpg";
	final String secondPhoto = BaseApplication.pictureDir + File.separator + "refund1.jpg";
	private final String secondPhotoBackup = BaseApplication.pictureDir + File.separator + "refund10.jpg";
	final String thirdPhoto = BaseApplication.pictureDir + File.separator + "refund2.jpg";
	private final String thirdPhotoBackup = BaseApplication.pictureDir + File.separator + "refund20.jpg";
	// Sent as pic_array; the first comma is stripped before sending
	String picPaths = "";

	@Override
	public void onBackPressed() {
		// Sets RESULT_CANCELED, so a caller that checks for RESULT_OK does not treat a back press
		// as success.
		setResult(RESULT_CANCELED);
		super.onBackPressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled picks and crops are ignored. Every other result goes through the switch before
		// the superclass call.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			case requestGallery:
				Uri selectedImage = data.getData();
				cropImage(selectedImage);
				break;
			case requestCamera:
				Uri selectDestUri = null;
				// Chooses the camera file from how many grid items exist: 1, 2 and 3 map to the
				// first, second and third photo file. Any other count, including 0, falls back to
				// the first file.
				switch (images.size()) {
				case 1:
					selectDestUri = Uri.fromFile(new File(firstPhoto));
					break;
				case 2:
					selectDestUri = Uri.fromFile(new File(secondPhoto));
					break;
				case 3:
					selectDestUri = Uri.fromFile(new File(thirdPhoto));
					break;
				default:
					selectDestUri = Uri.fromFile(new File(firstPhoto));
					break;
				}
				cropImage(selectDestUri);
				break;
			case requestCrop:
				// The crop result arrives in the returned intent's extras, so a null intent means
				// nothing is saved.
				if (data != null) {
					saveCroppedImage(data);
				}
				break;
			default:
				break;
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	public void cropImage(Uri data) {
		// Requests a 1:1 crop scaled to 320 by 320 JPEG. With return-data set, the bitmap comes
		// back in the result extras under "data", which saveCroppedImage reads.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(data, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 320);
		intent.putExtra("outputY", 320);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("return-data", true);
		startActivityForResult(intent, requestCrop);
	}

	private void saveCroppedImage(Intent data) {
		Bitmap photo = data.getExtras().getParcelable("data");
		File file = null;
		// Uses the same count-to-file mapping as the camera branch, so a camera photo is
		// overwritten by its own crop.
		switch (images.size()) {
		case 1:
			file = new File(firstPhoto);
			break;
		case 2:
			file = new File(secondPhoto);
			break;
		case 3:
			file = new File(thirdPhoto);
			break;
		default:
			file = new File(firstPhoto);
			break;
		}
		try {
			FileOutputStream out = new FileOutputStream(file);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Compresses at full quality into memory, then writes the bytes. Write, flush and
			// close errors are only logged, so later steps still run.
			photo.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			byte[] bytes = baos.toByteArray();
			try {
				out.write(bytes);
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				out.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		RefundImage ri = new RefundImage();
		ri.setAddButton(false);
		ri.setPath(file.getAbsolutePath());
		// The entry is added even if writing the file failed; new photos go to the front of the
		// grid.
		images.add(0, ri);
		imageAdapter.notifyDataSetChanged();
	}

	void uploadImage(File imageFile, final RefundUploadListener callback) {
		byte[] bytes = null;
		try {
			bytes = FileBase64Codec.readFileBytes(imageFile.getAbsolutePath());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reuses a dialog that is already showing, so a submit followed by uploads keeps a single
		// dialog on screen.
		if(progressDialog == null || !progressDialog.isShowing()){
			progressDialog = ProgressDialog.show(this, "", "正在上传图片", false,false);
		}
		// The file content is sent as Base64 text in pic_content. The outcome goes to
		// RefundUploadCallback together with the caller's listener.
		String pic_content = Base64.encodeToString(bytes, Base64.DEFAULT);
		HttpUtils httpClient = new HttpUtils();
		httpClient.configUserAgent("mall_client_android");
		RequestParams params = new RequestParams();
		params.addBodyParameter("key", BaseApplication.getLoginKey());
		params.addBodyParameter("pic_content", pic_content);
		params.addBodyParameter("client", "android");
		httpClient.send(HttpMethod.POST, ApiUrls.uploadRefundPicUrl, params, new RefundUploadCallback(this,callback));

	}

}
