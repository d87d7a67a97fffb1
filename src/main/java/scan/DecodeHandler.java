/*
 * Decodes camera frames on the thread whose looper this handler is bound to. A decode message
 * carries the raw frame bytes, with the width in arg1 and the height in arg2. The frame is
 * rotated, wrapped for ZXing and run through a MultiFormatReader set up with the given hints. The
 * outcome goes to the capture activity's handler as decode_succeeded, with the result and a
 * rendered bitmap, or as decode_failed. A quit message stops this thread's looper.
 */
package scan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.common.HybridBinarizer;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.activity.MipcaActivityCapture;
import com.ralvanex.mobile.lib.LogUtil;

import camera.CameraFrame;
import camera.CameraManager;

import java.util.Hashtable;

final class DecodeHandler extends Handler {
	private static final String TAG = DecodeHandler.class.getSimpleName();
	private final MultiFormatReader reader;
	private final MipcaActivityCapture activity;

	DecodeHandler(MipcaActivityCapture pActivity,
			Hashtable<DecodeHintType, Object> pHints) {
		reader = new MultiFormatReader();
		reader.setHints(pHints);
		activity = pActivity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case R.id.decode:
			decode((byte[]) message.obj, message.arg1, message.arg2);
			break;
		case R.id.quit:
			// Stops the loop started in DecodeThread.run, which ends that thread.
			Looper.myLooper().quit();
			break;
		}
	}

	private void decode(byte[] data, int width, int height) {
		long start = System.currentTimeMillis();
		Result rawResult = null;
		// Rotate the frame by 90 degrees clockwise before decoding
		byte[] rotatedData = new byte[data.length];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Source pixel (x, y) goes to row x, column height-1-y of an image that is height
				// pixels wide. With width 4 and height 3, pixel (0,0) lands at index 2 and pixel
				// (3,2) at index 9. Only the first width*height bytes are moved.
				rotatedData[x * height + height - y - 1] = data[x + y * width];
			}
		}
		// Width and height are swapped because the rotated image is height pixels wide and width
		// pixels tall.
		CameraFrame source = CameraManager.get().buildFrame(rotatedData, height, width);
		BinaryBitmap bitmap = new BinaryBitmap(
				new HybridBinarizer(source));
		try {
			// A ReaderException only means no code was found here; rawResult stays null, and the
			// frame is reported as decode_failed.
			rawResult = reader.decodeWithState(bitmap);
		} catch (ReaderException re) {
		} finally {
			// Reset runs on both paths, so state from this frame does not carry into the next one.
			reader.reset();
		}

		if (rawResult != null) {
			long end = System.currentTimeMillis();
			LogUtil.logDebug(TAG, "Found barcode (" + (end - start) + "" + rawResult.toString());
			Message message = Message.obtain(activity.getHandler(),
					R.id.decode_succeeded, rawResult);
			Bundle bundle = new Bundle();
			// The key matches DecodeThread.BARCODE_BITMAP_KEY.
			bundle.putParcelable("barcode_bitmap", source.renderBitmap());
			message.setData(bundle);
			message.sendToTarget();
		} else {
			Message message = Message.obtain(activity.getHandler(),
					R.id.decode_failed);
			message.sendToTarget();
		}
	}

}
