/*
 * Runs barcode decoding on its own looper thread. The constructor builds the ZXing hints. run
 * prepares a looper, creates a DecodeHandler with the capture activity and those hints, then loops
 * until that handler receives quit. A one-count latch makes getHandler wait until run has created
 * the handler, so a caller on another thread does not see it too early.
 */
package scan;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;
import com.ralvanex.mobile.activity.MipcaActivityCapture;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

public final class DecodeThread extends Thread {
	private final CountDownLatch handlerReady;
	private final Hashtable<DecodeHintType, Object> hints;
	private Handler handler;
	private final MipcaActivityCapture activity;
	public static final String BARCODE_BITMAP_KEY = "barcode_bitmap";

	public DecodeThread(MipcaActivityCapture activity,
			Vector<BarcodeFormat> decodeFormats, String characterSet,
			ResultPointCallback resultPointCallback) {
		this.activity = activity;
		handlerReady = new CountDownLatch(1);

		hints = new Hashtable<DecodeHintType, Object>(3);

		// A null or empty format list falls back to the product, 1D and QR formats together.
		if (decodeFormats == null || decodeFormats.isEmpty()) {
			decodeFormats = new Vector<BarcodeFormat>();
			decodeFormats.addAll(DecodeFormatManager.PRODUCT_FORMATS);
			decodeFormats.addAll(DecodeFormatManager.ONE_D_FORMATS);
			decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
		}

		hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);

		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}

		// Hashtable rejects null values, so a null resultPointCallback throws here.
		hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);

	}

	public Handler getHandler() {
		try {
			// If the wait is interrupted it ends early, and handler may still be null.
			handlerReady.await();
		} catch (InterruptedException ie) {
		}
		return handler;
	}

	@Override
	public void run() {
		Looper.prepare();
		handler = new DecodeHandler(activity, hints);
		// The latch is counted down only after the handler exists; loop then blocks this thread
		// while it handles messages.
		handlerReady.countDown();
		Looper.loop();
	}

}
