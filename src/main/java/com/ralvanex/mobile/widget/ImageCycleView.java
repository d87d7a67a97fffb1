/*
 * A banner that shows ad images in a looping CycleViewPager with one indicator dot per image, and
 * advances on a 2500 ms timer. setImages must be called before any paging, because the indicator
 * listener reads pointViews. setImages builds the dots, wraps the data in an ImageAdapter and
 * starts the timer. The pager's page changes move the highlighted dot, and each return to idle
 * scrolling restarts the timer. Image loading and clicks are delegated to the caller's
 * ImageCycleListener.
 */
package com.ralvanex.mobile.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.data.ADInfo;

import java.util.ArrayList;

public class ImageCycleView extends LinearLayout {
	CycleViewPager pager = null;
	private ImageView pointImage = null;


	ImageView[] pointViews = null;

	/**
	 * Holds the pager position, counted including the leading mirror page, so 1 is the first
	 * image.
	 */
	int currentIndex = 1;

	private float density;
	private Context context;
	private ViewGroup pointContainer;

	private ImageAdapter adapter;

	private Handler handler = new Handler();

	private Runnable autoScrollTask = new AutoScrollTask(this);

	/**
	 * Supplies one ImageView per ad and reuses views the pager has removed. Its positions are real
	 * indices, because CycleViewPager maps its end pages before calling it.
	 */
	class ImageAdapter extends android.support.v4.view.PagerAdapter {
		ArrayList<ADInfo> adData = new ArrayList<>();
		private ArrayList<ImageView> recycledViews;
		private Context context;
		ImageCycleListener listener;

		public ImageAdapter(Context context, ArrayList<ADInfo> adData, ImageCycleListener listener) {
			this.context = context;
			this.adData = adData;
			this.listener = listener;
			this.recycledViews = new ArrayList<>();
		}

		@Override
		public int getCount() {
			return adData.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// The ImageView itself is returned as the page key, so identity comparison is enough.
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(ViewGroup cView, int position) {
			String url = adData.get(position).getImage_path();
			ImageView view;
			if (recycledViews.isEmpty()) {
				view = new ImageView(context);
				view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				view.setScaleType(ImageView.ScaleType.FIT_XY);
			} else {
				// Reuses the oldest removed view; its click listener and tag are reset below for
				// the new position.
				view = recycledViews.remove(0);
			}
			view.setOnClickListener(new CycleItemClickListener(this, position));
			view.setTag(url);
			cView.addView(view);
			// Loading is left entirely to the caller, using the URL also stored as the view's tag.
			listener.loadImage(url, view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			ImageView view = (ImageView) object;
			container.removeView(view);
			// Keeps the removed view for the next instantiateItem instead of discarding it.
			recycledViews.add(view);
		}
	}

	public ImageCycleView(Context context) {
		super(context);
	}

	public ImageCycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		density = dm.density;

		LayoutInflater.from(context).inflate(R.layout.view_banner_content, this);

		pager = (CycleViewPager) findViewById(R.id.pager_banner);
		// The CycleViewPager wraps this listener as its delegate, so the indicator receives
		// positions that include the end pages.
		pager.setOnPageChangeListener(new PageIndicatorListener());
		pager.setOnTouchListener(new CycleTouchListener(this));

		pointContainer = (ViewGroup) findViewById(R.id.viewGroup);
	}

	public void setImages(ArrayList<ADInfo> imageUrlList, ImageCycleListener imageCycleViewListener) {
		// Clears dots from any earlier call, so calling again rebuilds the indicator for the new
		// list.
		pointContainer.removeAllViews();

		int mPointsCount = imageUrlList.size();

		pointViews = new ImageView[mPointsCount];
		for (int i = 0; i < mPointsCount; i++) {
			pointImage = new ImageView(context);

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			// The margins are raw pixels, not scaled by density.
			layoutParams.setMargins(3, 0, 3, 0);
			pointImage.setLayoutParams(layoutParams);
			pointViews[i] = pointImage;

			if (i == 0) {
				// The first dot starts highlighted, to match the pager opening on the first real
				// page.
				pointViews[i].setBackgroundResource(R.drawable.icon_point_pre);
			} else {
				pointViews[i].setBackgroundResource(R.drawable.icon_point);
			}

			pointContainer.addView(pointViews[i]);
		}

		adapter = new ImageAdapter(context, imageUrlList, imageCycleViewListener);
		pager.setAdapter(adapter);

		// The timer starts as soon as the data is set; callers can pause it with pauseAutoScroll.
		startAutoScroll();
	}

	public void resumeAutoScroll() {
		startAutoScroll();
	}

	public void pauseAutoScroll() {
		stopAutoScroll();
	}

	final void startAutoScroll() {
		// Removing any pending task first keeps at most one timer post queued, however often this
		// is called.
		stopAutoScroll();
		handler.postDelayed(autoScrollTask, 2500);
	}

	final void stopAutoScroll() {
		handler.removeCallbacks(autoScrollTask);

	}

	private final class PageIndicatorListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// End mirror pages are skipped, because the CycleViewPager jumps from them to the
			// matching real page, which fires this again.
			if (position == 0 || position == pointViews.length + 1) {
				return;
			}

			currentIndex = position;
			// Converts the pager position to a dot index; with 4 images, position 3 highlights dot
			// 2.
			int pos = position - 1;

			pointViews[pos].setBackgroundResource(R.drawable.icon_point_pre);

			for (int i = 0; i < pointViews.length; i++) {
				if (pos != i) {
					pointViews[i].setBackgroundResource(R.drawable.icon_point);
				}
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (state == 0) {
				// Restarting on idle waits a full 2500 ms after each manual or automatic page
				// change before the next advance.
				startAutoScroll();
			}
		}
	}

	public static interface ImageCycleListener {
		public void loadImage(String imageURL, ImageView imageView);

		public void onImageClick(ADInfo adItem, int postion, View imageView);
	}

}
