/*
 * Keeps one process-wide instance: init must run once with a Context, and get returns null until
 * it does. openCamera opens the default camera onto a surface and records its preview size.
 * startPreview and stopPreview use the previewing flag so repeated calls do nothing.
 * requestPreviewFrame arms a one-shot callback that posts a single frame to a handler.
 */
package camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The scanner's one back camera. The preview is shown turned to portrait, and the decoder turns
 * each frame the same way before cropping it to the framing rect.
 */
public final class CameraManager implements Camera.PreviewCallback {

	private static CameraManager cameraManager;

	private final Point screenResolution;
	private Camera camera;
	/**
	 * Set by openCamera; getFramingRectInPreview and onPreviewFrame use it, so they must only run
	 * after the camera is open.
	 */
	private Point previewSize;
	private Rect framingRect;
	private boolean previewing;
	private Handler previewHandler;
	private int previewMessage;

	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager(context);
		}
	}

	public static CameraManager get() {
		return cameraManager;
	}

	private CameraManager(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
	}

	public void openCamera(SurfaceHolder holder) throws IOException {
		if (camera == null) {
			// Camera.open() opens the first back-facing camera and returns null when there is
			// none, hence the check.
			camera = Camera.open();
			if (camera == null) {
				throw new IOException();
			}
			camera.setPreviewDisplay(holder);
			// Only the on-screen preview is turned 90 degrees; frames still arrive in the sensor's
			// landscape size.
			camera.setDisplayOrientation(90);
			Camera.Size size = camera.getParameters().getPreviewSize();
			previewSize = new Point(size.width, size.height);
		}
	}

	public void closeCamera() {
		if (camera != null) {
			stopPreview();
			camera.release();
			camera = null;
		}
	}

	public Camera getCamera() {
		return camera;
	}

	public void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	public void stopPreview() {
		if (camera != null && previewing) {
			// Clearing the callback first keeps a frame already requested from reaching the
			// handler after the preview stops.
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			previewHandler = null;
			previewing = false;
		}
	}

	/**
	 * The next preview frame goes to the handler as message what, with the frame's bytes as obj
	 * and its width and height as arg1 and arg2.
	 */
	public void requestPreviewFrame(Handler handler, int what) {
		if (camera != null && previewing) {
			previewHandler = handler;
			previewMessage = what;
			camera.setOneShotPreviewCallback(this);
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		if (previewHandler != null) {
			// previewSize is the size recorded when the camera opened, not read from this frame.
			previewHandler.obtainMessage(previewMessage, previewSize.x, previewSize.y, data).sendToTarget();
			// Cleared so one request yields at most one message; the next frame needs another
			// requestPreviewFrame.
			previewHandler = null;
		}
	}

	/** The square, in screen pixels, that the viewfinder leaves clear and the decoder reads. */
	public Rect getFramingRect() {
		if (framingRect == null) {
			// Three quarters of the screen width, centred. On a 1080x1920 screen the width is 810,
			// left is 135 and top is 555.
			int width = screenResolution.x * 3 / 4;
			int left = (screenResolution.x - width) / 2;
			int top = (screenResolution.y - width) / 2;
			framingRect = new Rect(left, top, left + width, top + width);
		}
		return framingRect;
	}

	/** The framing rect in the pixels of a frame turned to portrait (preview height across). */
	public Rect getFramingRectInPreview() {
		Rect rect = new Rect(getFramingRect());
		// Screen x maps onto preview height and screen y onto preview width, because the turned
		// frame swaps them. With a 1280x720 preview, left 135 becomes 135*720/1080 = 90.
		rect.left = rect.left * previewSize.y / screenResolution.x;
		rect.right = rect.right * previewSize.y / screenResolution.x;
		rect.top = rect.top * previewSize.x / screenResolution.y;
		rect.bottom = rect.bottom * previewSize.x / screenResolution.y;
		return rect;
	}

	/** The part of a turned frame inside the framing rect. */
	public CameraFrame buildFrame(byte[] data, int width, int height) {
		Rect rect = getFramingRectInPreview();
		return new CameraFrame(data, width, height, rect.left, rect.top, rect.width(), rect.height());
	}
}
