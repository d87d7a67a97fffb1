/*
 * Static sets of ZXing barcode formats grouped as product, all 1D and QR. PRODUCT_FORMATS is a
 * subset of ONE_D_FORMATS.
 */
package scan;

import com.google.zxing.BarcodeFormat;

import java.util.Collection;
import java.util.EnumSet;

/**
 * The barcode formats the decoder tries when the caller names none. The 1D set includes the
 * product formats.
 */
final class DecodeFormatManager {

	/**
	 * These are shared mutable EnumSets behind Collection. A caller that adds or removes a format
	 * changes it for every later user.
	 */
	static final Collection<BarcodeFormat> PRODUCT_FORMATS = EnumSet.of(BarcodeFormat.UPC_A,
			BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.RSS_14);

	/**
	 * Adds the non-product 1D symbologies to the five product formats.
	 */
	static final Collection<BarcodeFormat> ONE_D_FORMATS = EnumSet.of(BarcodeFormat.UPC_A,
			BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.RSS_14,
			BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF,
			BarcodeFormat.CODABAR);

	static final Collection<BarcodeFormat> QR_CODE_FORMATS = EnumSet.of(BarcodeFormat.QR_CODE);
}
