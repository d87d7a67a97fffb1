/*
 * Runs a camera barcode scan screen and sends the decoded text on to other screens. The camera
 * opens only once a preview surface exists. If surfaceCreated has already run, onResume opens it
 * at once; otherwise it registers for that callback. onPause stops the decode handler and closes
 * the camera, so every resume starts fresh. A successful decode arrives in handleDecode, which
 * beeps and vibrates and then starts the screen chosen by the first substring the text contains.
 */
package com.ralvanex.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mining.app.zxing.view.ViewfinderView;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.activity.CaptureActivityHandler;
import scan.InactivityTimer;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Vector;

public class MipcaActivityCapture extends Activity implements SurfaceHolder.Callback {

	private CaptureActivityHandler handler;
	private ViewfinderView viewfinderView;
	/**
	 * True between surfaceCreated and surfaceDestroyed; it decides whether onResume may open the
	 * camera directly.
	 */
	private boolean hasSurface;
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	/**
	 * Worked out again on each resume from the ringer mode, and initBeepSound and
	 * playBeepAndVibrate both check it.
	 */
	private boolean playBeep;
	private static final float BEEP_VOLUME = 0.10f;
	private boolean vibrate;
	private static final long VIBRATE_DURATION = 200L;

	boolean flashOn = false;
	Button backButton;
	Button flashlightButton;
	Camera camera;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_capture);
		// Must run before onResume or the surface callback calls CameraManager.get().
		CameraManager.init(getApplication());

		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
		
		initButtons();
	}

	
	
	/**
	 * The null checks mean repeated calls bind each button and its listener only once.
	 */
	void initButtons() {
		if(backButton == null) {
			backButton = (Button) findViewById(R.id.top_bar_back);
	        backButton.setOnClickListener(new CaptureCloseClickListener(this));
		}
		if(flashlightButton == null) {
			flashlightButton = (Button) findViewById(R.id.top_bar_flashlight);
			flashlightButton.setOnClickListener(new FlashToggleClickListener(this));
		}
	}



	@Override
	protected void onResume() {
		super.onResume();


		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Any ringer mode other than normal turns the beep off until the next resume; vibration is
		// turned on regardless.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();
		vibrate = true;

	}

	@Override
	protected void onPause() {
		super.onPause();
		if (handler != null) {
			// Clearing the field lets initCamera build a new handler on the next resume, since it
			// creates one only when the field is null.
			handler.stop();
			handler = null;
		}
		CameraManager.get().closeCamera();
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	/**
	 * The branches are plain substring tests, so their order matters. Text with
	 * "op=goods_list&tese_id=" also contains "op=goods_list", which is why the narrower checks
	 * come first. Text that matches no pattern starts no screen.
	 */
	public void handleDecode(Result obj, Bitmap barcode) {
		inactivityTimer.onActivity();
		playBeepAndVibrate();
		String result = obj.getText();
		if (result.equals("")) {
			Toast.makeText(MipcaActivityCapture.this, "扫描失败!", Toast.LENGTH_LONG)
					.show();
		} else if (result.contains("op=goods_list&tese_id=")) {
			try {
				// The segment after the first "title=" is URL-decoded as UTF-8, so
				// "...&title=a%20b" gives "a b". If the text has no "title=", segs[1] throws, the
				// catch takes it, and no screen opens.
				String[] segs = result.split("title=");
				String title = segs[1];
				title = URLDecoder.decode(title, "utf8");
				startActivity(new Intent(MipcaActivityCapture.this, AboutContentActivity.class).putExtra("url", result)
						.putExtra("title", title));
			} catch (Exception e) {
				
			}

		} else if (result.contains("op=goods_list&keyword=")) {
			try {
				// Same pattern: the decoded segment after "keyword=" becomes the search term
				// passed as "name".
				String[] segs = result.split("keyword=");
				String name = segs[1];
				name = URLDecoder.decode(name, "utf8");
				startActivity(new Intent(MipcaActivityCapture.this, SearchResultActivity.class)
					.putExtra("name", name));
			} catch(Exception e) {
				
			}
		} else if (result.contains("op=goods_list")) {
			startActivity(new Intent(MipcaActivityCapture.this, GoodListActivity.class).putExtra("url", result));
		} else if (result.contains("op=special")) {
			startActivity(new Intent(MipcaActivityCapture.this, TopicActivity.class).putExtra("url", result));
		} else if (result.contains("act=activity")) {
			startActivity(new Intent(MipcaActivityCapture.this, TopicActivity.class).putExtra("url", result));

		} else if (result.contains("act=crowd_home")) {
			startActivity(new Intent(MipcaActivityCapture.this, PublicChipsListActivity.class).putExtra("url", result));

		} else if (result.contains("op=goods_detail")) {
			// goodsId is the undecoded text after "goods_id=", including any later parameters. It
			// stays null when that marker is missing, and the screen still starts with the full
			// URL.
			String[] segs = result.split("goods_id=");
			String goodsId = null;
			try {
				goodsId = segs[1];
			} catch(Exception e) {}

			startActivity(new Intent(MipcaActivityCapture.this, GoodsActivity.class).putExtra("url", result)
					.putExtra("id", goodsId)
					);

		} else if (result.contains("act=cms&op=list")) {
			// Here the title is optional: without "title=" the news list opens with only the URL.
			if(result.contains("title=")) {
				String[] segs = result.split("title=");
				try {
					String title = segs[1];
					title = URLDecoder.decode(title, "utf8");
					startActivity(new Intent(MipcaActivityCapture.this, NewsListActivity.class).putExtra("url", result)
							.putExtra("title", title));
				} catch (Exception e) {
					e.printStackTrace();
				} 
			} else {
				startActivity(new Intent(MipcaActivityCapture.this, NewsListActivity.class).putExtra("url", result));
			}

		} else if (result.contains("act=cms&op=show")) {
			startActivity(new Intent(MipcaActivityCapture.this, NewsContentActivity.class).putExtra("url", result));
		} else if(result.contains("act=privacy&op=other")) {
			if(result.contains("title=")) {
				String[] segs = result.split("title=");
				try {
					String title = segs[1];
					String decodedTitle = URLDecoder.decode(title, "utf8");
					startActivity(new Intent(MipcaActivityCapture.this, AboutContentActivity.class).putExtra("url", result)
							.putExtra("title", decodedTitle));
				} catch (Exception e) {
					e.printStackTrace();
				} 
			} else {
				// With no title in the text, a fixed default title is passed instead.
				startActivity(new Intent(MipcaActivityCapture.this, AboutContentActivity.class).putExtra("url", result)
						.putExtra("title", "示例商城"));
			}
		}
	}

	/**
	 * An IOException or RuntimeException while opening the camera returns quietly and leaves
	 * handler null, so no decoding starts.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openCamera(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		if (handler == null) {
			handler = new CaptureActivityHandler(this, decodeFormats,
					characterSet);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The flag guard stops a repeated callback from opening the camera a second time.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Cleared so the next onResume waits for a new surface instead of using the destroyed one.
		hasSurface = false;
	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	/**
	 * Returns null while the camera is closed or failed to open.
	 */
	public Handler getHandler() {
		return handler;
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();

	}

	/**
	 * Builds the player at most once, and only while beeping is on. It reads the raw beep resource
	 * through a file descriptor, closes the descriptor after setDataSource, and prepares
	 * synchronously. If any step throws IOException the player is dropped, so later scans skip the
	 * beep but still vibrate.
	 */
	private void initBeepSound() {
		if (playBeep && mediaPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				// BEEP_VOLUME of 0.10 sets both left and right channels to a tenth of the stream
				// volume.
				mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
				mediaPlayer.prepare();
			} catch (IOException e) {
				mediaPlayer = null;
			}
		}
	}

	private void playBeepAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			// Vibrates for VIBRATE_DURATION, which is 200 milliseconds.
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	private final MediaPlayer.OnCompletionListener beepListener = new BeepCompletionListener(this);

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

}
