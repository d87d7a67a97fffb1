/*
 * Passes row and matrix reads straight to a PlanarYUVLuminanceSource over the cropped area, and
 * renders that crop as an opaque greyscale image.
 */
package camera;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;

/**
 * The luminance of a cropped part of a YUV preview frame, for the decoder, and as a greyscale
 * Bitmap of the found barcode.
 */
public final class CameraFrame extends LuminanceSource {

	private final PlanarYUVLuminanceSource source;

	public CameraFrame(byte[] data, int dataWidth, int dataHeight, int left, int top, int width,
			int height) {
		super(width, height);
		// The final false means the crop is not mirrored horizontally.
		source = new PlanarYUVLuminanceSource(data, dataWidth, dataHeight, left, top, width, height,
				false);
	}

	@Override
	public byte[] getRow(int y, byte[] row) {
		return source.getRow(y, row);
	}

	@Override
	public byte[] getMatrix() {
		return source.getMatrix();
	}

	public Bitmap renderBitmap() {
		int width = getWidth();
		int height = getHeight();
		byte[] matrix = source.getMatrix();
		int[] pixels = new int[width * height];
		for (int i = 0; i < pixels.length; i++) {
			// Masking with 0xff turns the signed byte into 0..255; a byte of -1 becomes 255.
			int grey = matrix[i] & 0xff;
			// Multiplying by 0x010101 copies grey into red, green and blue; grey 0x80 gives
			// 0xFF808080.
			pixels[i] = 0xFF000000 | (grey * 0x00010101);
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}
}
