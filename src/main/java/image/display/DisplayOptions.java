/*
 * Mutable set of options for one image load: placeholder and failure drawables, memory and disk
 * caching flags, target size, bitmap config, an animation, a displayer and a preprocessor. Both
 * caching flags start false and the bitmap config starts as RGB_565. getImageSize returns
 * ImageSize.EMPTY in place of null, so callers always get a size object. copy() produces a
 * field-by-field duplicate that can be changed without touching the source.
 */
package image.display;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

import displayer.ImageDisplayer;
import imageloading.ImagePreProcessor;
import imagemodel.ImageSize;

/**
 * 图片加载时用于设置相关属性配置
 */
public class DisplayOptions {
	/**
	 * Null means no placeholder drawable has been set.
	 */
	private Drawable loadingDrawable;
	private Drawable failureDrawable;

	/** 是否将图片缓存到内存. */
	private boolean cacheInMemory = false;

	/** 是否设置将图片缓存到磁盘 */
	private boolean cacheOnDisk = false;

	/**
	 * Stays null until setImageSize is called. Read it through getImageSize, which turns null into
	 * EMPTY.
	 */
	private ImageSize imageSize;

	/** 使用Bitmap.Config设置图片的解析速率，默认采用 RGB_565模式 */
	private Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;

	/** 目标图片在加载后显示动画 */
	private Animation animation;

	/**
	 * 用于显示最终的图像.
	 */
	private ImageDisplayer displayer;

	/**
	 * 提供图像预处理的方法
	 */
	private ImagePreProcessor preProcessor;

	/**
	 * 获得图片的宽和高
	 */
	public ImageSize getImageSize() {
		return imageSize == null ? ImageSize.EMPTY : imageSize;
	}

	/**
	 * 设置图片的宽和高
	 */
	public void setImageSize(ImageSize size) {
		this.imageSize = size;
	}

	/**
	 * 返回动画
	 */
	public Animation getAnimation() {
		return animation;
	}

	/**
	 * 设置动画
	 */
	public void setAnimation(Animation animation) {
		this.animation = animation;
	}

	/**
	 * 获取加载对象
	 */
	public Drawable getLoadingDrawable() {
		return loadingDrawable;
	}

	/**
	 * 设置加载对象
	 */
	public void setLoadingDrawable(Drawable loadingDrawable) {
		this.loadingDrawable = loadingDrawable;
	}

	/**
	 * 获取加载故障对象
	 */
	public Drawable getFailureDrawable() {
		return failureDrawable;
	}

	/**
	 * 设置加载故障对象
	 */
	public void setFailureDrawable(Drawable failureDrawable) {
		this.failureDrawable = failureDrawable;
	}

	/**
	 * 判断是否缓存在内存
	 */
	public boolean isCacheInMemory() {
		return cacheInMemory;
	}

	/**
	 * 设置是否在内存缓存
	 */
	public void setCacheInMemory(boolean cacheInMemory) {
		this.cacheInMemory = cacheInMemory;
	}

	/**
	 * 返回是否在磁盘上缓存
	 */
	public boolean isCacheOnDisk() {
		return cacheOnDisk;
	}

	/**
	 * 设置是否在磁盘上缓存
	 */
	public void setCacheOnDisk(boolean cacheOnDisk) {
		this.cacheOnDisk = cacheOnDisk;
	}

	/**
	 * 获取图片解析速率，默认采用 RGB_565模式
	 */
	public Bitmap.Config getBitmapConfig() {
		return bitmapConfig;
	}

	/**
	 * 设置图片的解析速率
	 */
	public void setBitmapConfig(Bitmap.Config bitmapConfig) {
		this.bitmapConfig = bitmapConfig;
	}

	public ImageDisplayer getDisplayer() {
		return displayer;
	}

	public void setDisplayer(ImageDisplayer displayer) {
		this.displayer = displayer;
	}

	public ImagePreProcessor getPreProcessor() {
		return preProcessor;
	}

	public void setPreProcessor(ImagePreProcessor preProcessor) {
		this.preProcessor = preProcessor;
	}

	@Override
	public String toString() {
		// With disk caching off the result is the size string followed by the displayer's class
		// name. With it on, the size is left out and only the class name remains. Either part is
		// empty when absent.
		return (isCacheOnDisk() ? "" : getImageSize().toString()) + (displayer == null ? "" : displayer.getClass().getName());
	}

	/**
	 * Assigns references, so the drawables, animation, displayer and preprocessor objects are
	 * shared with the original. Only the option slots are independent.
	 */
	public DisplayOptions copy() {
		DisplayOptions net = new DisplayOptions();
		net.imageSize = imageSize;
		net.animation = animation;
		net.loadingDrawable = loadingDrawable;
		net.failureDrawable = failureDrawable;

		net.cacheInMemory = cacheInMemory;
		net.cacheOnDisk = cacheOnDisk;

		net.bitmapConfig = bitmapConfig;

		net.displayer = displayer;
		net.preProcessor = preProcessor;

		return net;
	}
}
