/*
 * The constructor starts the preview and the decode thread at once, so it must run after the
 * camera is open, and stop must run before the camera closes. On success, scanning ends and the
 * result and barcode bitmap go to the activity. On failure, the next frame is requested while
 * scanning is still on.
 */
package com.ralvanex.mobile.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ralvanex.mobile.R;
import scan.DecodeThread;

import java.util.Vector;

/**
 * Runs the scan on the main thread: starts the preview and the decode thread, hands it one
 * preview frame at a time until a frame decodes, then passes the result to the activity.
 */
public final class CaptureActivityHandler extends Handler {

	private final MipcaActivityCapture activity;
	private final DecodeThread decodeThread;
	/**
	 * Turned off on success or stop, so a late failure message does not request another frame.
	 */
	private boolean scanning;

	public CaptureActivityHandler(MipcaActivityCapture activity, Vector<BarcodeFormat> decodeFormats,
			String characterSet) {
		this.activity = activity;
		decodeThread = new DecodeThread(activity, decodeFormats, characterSet,
				activity.getViewfinderView());
		decodeThread.start();
		scanning = true;
		CameraManager.get().startPreview();
		// Sends the frame to the decode thread's handler, not to this one.
		CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
		activity.drawViewfinder();
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case R.id.decode_succeeded:
			scanning = false;
			Bitmap barcode = message.getData().getParcelable(DecodeThread.BARCODE_BITMAP_KEY);
			activity.handleDecode((Result) message.obj, barcode);
			break;
		case R.id.decode_failed:
			if (scanning) {
				CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
			}
			break;
		}
	}

	/** Stops the preview and the decode thread, and drops any result still queued. */
	public void stop() {
		scanning = false;
		CameraManager.get().stopPreview();
		Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
		try {
			// Waits for the decode thread to end so that nothing is posted after the queue is
			// cleared; an interrupt ends the wait early.
			decodeThread.join();
		} catch (InterruptedException e) {
		}
		removeMessages(R.id.decode_succeeded);
		removeMessages(R.id.decode_failed);
	}
}
