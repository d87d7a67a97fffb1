/*
 * Each draw reads the framing rect from CameraManager and paints the mask in four bands around it.
 * It then moves the laser line down 5 pixels and draws and clears the points gathered since the
 * last draw. It asks to be redrawn in 50 ms, so the animation runs for as long as the view draws.
 */
package com.mining.app.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import camera.CameraManager;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Overlay of the camera preview: darkens all but the framing rect, sweeps a red laser line down
 * it and marks the points the decoder found there.
 */
public final class ViewfinderView extends View implements ResultPointCallback {

	private static final long ANIMATION_DELAY = 50L;
	private static final int MASK_COLOR = 0x60000000;
	private static final int LASER_COLOR = 0xFFFF0000;
	private static final int POINT_COLOR = 0xC0FFFF00;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Filled on the decode thread and drained on the UI thread, so both sides lock on the list
	 * itself.
	 */
	private final List<ResultPoint> possibleResultPoints = new ArrayList<ResultPoint>();
	/**
	 * Current y of the laser line in view pixels; it starts at 0 and is pulled into the frame on
	 * the first draw.
	 */
	private int laserTop;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onDraw(Canvas canvas) {
		Rect frame = CameraManager.get().getFramingRect();
		int width = getWidth();
		int height = getHeight();

		paint.setColor(MASK_COLOR);
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
		canvas.drawRect(0, frame.bottom, width, height, paint);

		// Resets before the line would reach the bottom edge. With a frame from 555 to 1365, the
		// line runs 555, 560 and so on up to 1360, then starts again at 555.
		if (laserTop < frame.top || laserTop >= frame.bottom - 2) {
			laserTop = frame.top;
		}
		paint.setColor(LASER_COLOR);
		canvas.drawRect(frame.left + 2, laserTop, frame.right - 2, laserTop + 2, paint);
		laserTop += 5;

		synchronized (possibleResultPoints) {
			if (!possibleResultPoints.isEmpty()) {
				// The points are in the pixels of the cropped frame the decoder read.
				Rect preview = CameraManager.get().getFramingRectInPreview();
				// Scales from preview pixels back to screen pixels, the inverse of
				// getFramingRectInPreview.
				float scaleX = frame.width() / (float) preview.width();
				float scaleY = frame.height() / (float) preview.height();
				paint.setColor(POINT_COLOR);
				for (ResultPoint point : possibleResultPoints) {
					canvas.drawCircle(frame.left + point.getX() * scaleX, frame.top + point.getY() * scaleY,
							6.0f, paint);
				}
				// Each point is drawn for one frame only.
				possibleResultPoints.clear();
			}
		}

		// Only the frame area is marked dirty, so the next draw is clipped to it.
		postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
	}

	public void drawViewfinder() {
		invalidate();
	}

	/** Called on the decode thread. */
	@Override
	public void foundPossibleResultPoint(ResultPoint point) {
		synchronized (possibleResultPoints) {
			possibleResultPoints.add(point);
		}
	}
}
