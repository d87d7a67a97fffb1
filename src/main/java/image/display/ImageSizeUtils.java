/*
 * Works out the pixel size an image should be decoded at for a view. A positive size passed in by
 * the caller wins outright. Otherwise each side falls through the layout params, the measured
 * size, ImageView's private max width or height (read by reflection), and finally the screen size.
 */
package image.display;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import imagemodel.ImageSize;

import java.lang.reflect.Field;

/**
 * 根据布局参数或View的getWidth()和getHeight()返回图片的宽和高度, 或者根据
 * ImageView的mMaxWidth和mMaxHeight, 或者以当前设备的屏幕尺寸为依据.
 */
public class ImageSizeUtils {

	private ImageSizeUtils() {
	}

	/**
	 * Filled once from the first context passed in and never refreshed, so a later rotation or
	 * display change is not seen.
	 */
	private static ImageSize cachedScreenSize = null;

	public static ImageSize getScreenSize(Context context) {

		if (cachedScreenSize == null) {
			DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

			cachedScreenSize = new ImageSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
		}

		return cachedScreenSize;
	}

	public static ImageSize computeImageSize(View view, int imageWidth, int imageHeight) {
		int width = imageWidth;
		int height = imageHeight;

		// Entered when either side is not positive, and then both sides are recomputed. For
		// example, width 100 with height 0 and layout params of 300 by 200 gives 300 by 200.
		if (width <= 0 || height <= 0) {

			ViewGroup.LayoutParams params = view.getLayoutParams();

			if (params != null) {
				if (params.width > 0) {
					// WRAP_CONTENT is skipped because it gives no size. Other non-positive values
					// such as MATCH_PARENT use the measured width, which is 0 before layout.
					width = params.width;
				} else if (params.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
					// 控件没有显式指定宽度
					width = view.getWidth();
				}

				/**
				 * 控件没有显式指定高度
				 */
				if (params.height > 0) {
					height = params.height;
				} else if (params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
					height = view.getHeight();
				}
			}

			/**
			 * 控件没有显式指定宽度，读取ImageView的最大宽度
			 */
			if (width <= 0) {
				width = getMaxDimension(view, "mMaxWidth");
			}

			/**
			 * 控件没有显式指定高度，读取ImageView的最大高度
			 */
			if (height <= 0) {
				height = getMaxDimension(view, "mMaxHeight");
			}

			// Last fallback, so the result is always positive on screens with real metrics.
			ImageSize screenSize = getScreenSize(view.getContext());
			if (width <= 0) {
				width = screenSize.getWidth();
			}

			if (height <= 0) {
				height = screenSize.getHeight();
			}
		}

		return new ImageSize(width, height);
	}

	/**
	 * Returns 0 when the object is not an ImageView, the field is missing or not readable, or the
	 * value is not positive or equals Integer.MAX_VALUE. Every failure is swallowed.
	 */
	private static int getMaxDimension(Object imageView, String fieldName) {
		int result = 0;
		if (imageView instanceof ImageView) {
			try {
				Field field = ImageView.class.getDeclaredField(fieldName);
				field.setAccessible(true);
				int fieldValue = ((Integer) field.get(imageView)).intValue();

				/**
				 * 判断maxWidth / maxHeight 是否合法
				 */
				if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
					result = fieldValue;
				}
			} catch (Throwable e) {
			}
		}

		return result;
	}
}
