/*
 * Shows a topic page from the url extra in a pull-to-refresh web view and, for one topic, lets the
 * user upload a photo. The upload is a chain driven by onActivityResult. A gallery pick or camera
 * result is sent to the system crop activity, and the crop written to cropPath is recompressed as
 * JPEG into cameraPath. That file is then read back, Base64-encoded and posted with the login key
 * to the member picture upload URL. The apply button's TopicImageChooserClickListener, given this
 * activity, begins the chain; the request codes and cameraPath are what tie its results back here.
 */
package com.ralvanex.mobile.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.lib.FileBase64Codec;
import com.ralvanex.mobile.widget.ProgressWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import app.network.ApiUrls;

public class TopicActivity extends BaseTabActivity {

	ProgressWebView webView;
	PullToRefreshWebView refreshView;
	Button backButton, applyButton;
	TextView titleView;
	ProgressDialog progressDialog;
	boolean hasImage;

	/**
	 * The three request codes tell apart the results arriving in onActivityResult: gallery pick,
	 * camera shot and crop.
	 */
	private final int PICK_REQUEST = 0;
	private final int CAMERA_REQUEST = 1;
	private final int CROP_REQUEST = 2;

	/**
	 * Package-visible so code outside this class can use it as the camera target; compressImage
	 * also overwrites it with the compressed upload.
	 */
	final String cameraPath = BaseApplication.pictureDir + File.separator
			+ "topic_temp.jpg";
	/**
	 * Crop output target; onActivityResult checks that it exists before compressing.
	 */
	private final String cropPath = BaseApplication.pictureDir
			+ File.separator + "topic_temp0.jpg";

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.topic);

		refreshView = (PullToRefreshWebView) findViewById(R.id.topic_webview);
		webView = (ProgressWebView) refreshView.getRefreshableView();
		backButton = (Button) findViewById(R.id.topic_back_button);
		applyButton = (Button) findViewById(R.id.topic_apply);
		titleView = (TextView) findViewById(R.id.topic_name);

		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(getIntent().getStringExtra("url"));

		// The apply button is shown only for URLs containing special_id=6.
		if (getIntent().getStringExtra("url").contains("special_id=6")) {
			applyButton.setVisibility(View.VISIBLE);
		} else {
			applyButton.setVisibility(View.GONE);
		}
		if (getIntent().getStringExtra("url").contains("title=")) {
			try {
				// Takes everything after the first title= as the title. For example
				// ...&title=abc%20d&x=1 decodes to abc d&x=1; a decode failure falls back to the
				// default title.
				String title = getIntent().getStringExtra("url").split("title=")[1];
				titleView.setText(URLDecoder.decode(title, "utf8"));
			} catch (Exception e) {
				titleView.setText("专题");
			}
		} else {
			titleView.setText("专题");
		}

		backButton.setOnClickListener(new TopicCloseListener(this));
		webView.setErrorHander(new TopicReloadListener(this));
		webView.setWebViewClient(new TopicWebViewClient(this));
		applyButton.setOnClickListener(new TopicImageChooserClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results are ignored for every request code, so a cancelled crop leads to no
		// upload.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			case PICK_REQUEST:
				// The gallery returns the chosen image's Uri in the result data.
				Uri uri = data.getData();
				cropImage(uri);
				break;
			case CAMERA_REQUEST:
				// The image is read from cameraPath rather than from the result data.
				cropImage(Uri.fromFile(new File(cameraPath)));
				break;
			case CROP_REQUEST:
				// The crop result is taken from the file the crop activity was told to write, not
				// from data.
				if (new File(cropPath).exists()) {
					compressImage(new File(cropPath));
				}
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Asks the crop activity for a 4:3 crop written to cropPath; its result comes back as
	 * CROP_REQUEST.
	 */
	public void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");

		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 4);
		intent.putExtra("aspectY", 3);
		intent.putExtra("output", Uri.fromFile(new File(cropPath)));
		startActivityForResult(intent, CROP_REQUEST);
	}

	/**
	 * Decodes the cropped file, recompresses it and writes the bytes over cameraPath, then uploads
	 * that file. Write failures are only logged, so the upload still runs on whatever the file
	 * holds.
	 */
	private void compressImage(File srcImageFile) {
		if (srcImageFile != null) {
			ByteArrayOutputStream baos = null;

			String srcPath = srcImageFile.getAbsolutePath();
			Bitmap bitmap = BitmapFactory.decodeFile(srcPath);

			baos = compressBitmap(bitmap);

			File newImage = new File(cameraPath);
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(newImage);
				byte[] byteArra = baos.toByteArray();
				try {
					fos.write(byteArra);
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					fos.flush();
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

			uploadImage(newImage);
		}
	}

	private void uploadImage(File imageFile) {
		byte[] b = null;
		try {
			b = FileBase64Codec.readFileBytes(imageFile.getAbsolutePath());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The dialog cannot be cancelled by the user; it is kept in a field for
		// PhotoUploadCallback, which receives this activity.
		progressDialog = ProgressDialog.show(this, "", "正在上传照片", false, false);
		// The file bytes travel as Base64 text in the pic_content body field, with ext fixed to
		// jpg.
		final String bitmap = Base64.encodeToString(b, Base64.DEFAULT);

		HttpUtils client = new HttpUtils();
		client.configUserAgent("shop_client_android");
		RequestParams params = new RequestParams();
		params.addBodyParameter("key", BaseApplication.getLoginKey());
		params.addBodyParameter("ext", "jpg");
		params.addBodyParameter("pic_content", bitmap);
		client.send(HttpMethod.POST, ApiUrls.uploadMemberPicUrl,
				params, new PhotoUploadCallback(this));
	}

	/**
	 * Starts at JPEG quality 100 and lowers it by 10 until the output is at most 512 units of 1000
	 * bytes. For example 900000 bytes at quality 100 gives 900, so it retries at 90, 80 and so on,
	 * while 512999 bytes gives 512 and stops.
	 */
	private ByteArrayOutputStream compressBitmap(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		// 质量压缩方法
		int options = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		while (baos.toByteArray().length / 1000 > 512) { // 循环判断如果压缩后图片是否大于512kb,大于继续压缩
			baos.reset();// 重置baos即清空baos
			options -= 10;// 每次都减少10
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
		}

		byte[] bt = baos.toByteArray();// 获得压缩后的图片数据
		bitmap = BitmapFactory.decodeByteArray(bt, 0, bt.length);// 把压缩后的数据bytes[]转换为Bitmap对象
		return baos;
	}

	/**
	 * On API 18 and above the path comes from a ContentResolver query, and older versions use
	 * managedQuery. Either way it reads the DATA column of the first row.
	 */
	@SuppressWarnings("deprecation")
	private String getImagePath(Uri originalUri) {
		String imagePath = null;
		if (Build.VERSION.SDK_INT >= 18) {
			imagePath = queryImagePath(originalUri);
		} else {
			Cursor cursor = managedQuery(originalUri,
					new String[] { MediaStore.Images.Media.DATA }, null, null,
					null);
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			imagePath = cursor.getString(column_index);
		}
		return imagePath;
	}

	@TargetApi(18)
	private String queryImagePath(Uri uri) {
		String path = null;
		String[] projection = new String[] { MediaStore.Images.Media.DATA };
		Cursor cursor = getContentResolver().query(uri, projection, null, null,
				null);
		// Returns null when the cursor has no rows.
		if (cursor.moveToFirst()) {
			path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
		}
		cursor.close();
		return path;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops any page still loading while the activity is paused.
		webView.stopLoading();
	}

}
