/*
 * A ViewPager that loops by wrapping any adapter so it has one extra page at each end. Position 0
 * mirrors the last real page and position count+1 mirrors the first. When scrolling settles on
 * either end page, the pager jumps without animation to the real page it mirrors. With 3 real
 * pages, the pager has 5 positions, 0 to 4, and positions 1 to 3 show real pages 0 to 2.
 * Page-change listeners are always wrapped, so the jump logic stays installed whatever the caller
 * sets.
 */
package com.ralvanex.mobile.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class CycleViewPager extends ViewPager {
	private LoopPagerAdapter wrappedAdapter;

	public CycleViewPager(Context context) {
		super(context);
		// Passing null still installs a LoopPageChangeListener, because the overridden setter
		// wraps it, so looping works even if no caller ever sets a listener.
		setOnPageChangeListener(null);
	}

	public CycleViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnPageChangeListener(null);
	}

	@Override
	public void setAdapter(android.support.v4.view.PagerAdapter adapter) {
		wrappedAdapter = new LoopPagerAdapter(adapter);
		super.setAdapter(wrappedAdapter);
		// Position 1 is the first real page; position 0 is the mirrored copy of the last page.
		setCurrentItem(1);
	}

	@Override
	public void setOnPageChangeListener(OnPageChangeListener listener) {
		// Each call replaces the previous wrapper, so only the most recent delegate receives
		// events.
		super.setOnPageChangeListener(new LoopPageChangeListener(listener));
	}

	private class LoopPageChangeListener implements OnPageChangeListener {
		private OnPageChangeListener delegate;
		private int currentPosition;

		public LoopPageChangeListener(OnPageChangeListener delegate) {
			this.delegate = delegate;
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (delegate != null) {
				delegate.onPageScrollStateChanged(state);
			}
			// once scrolling settles on a padding page, jump without animation to the matching real page
			if (state == 0) {
				// Here wrappedAdapter is the outer LoopPagerAdapter, whose count includes both end
				// pages. With 3 real pages, settling on 4 jumps to 1 and settling on 0 jumps to 3.
				// State 0 is the idle scroll state.
				if (currentPosition == wrappedAdapter.getCount() - 1) {
					setCurrentItem(1, false);
				} else if (currentPosition == 0) {
					setCurrentItem(wrappedAdapter.getCount() - 2, false);
				}
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			if (delegate != null) {
				delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageSelected(int position) {
			// Stores the position for onPageScrollStateChanged, which only acts once the scroll
			// has gone idle.
			currentPosition = position;
			if (delegate != null) {
				delegate.onPageSelected(position);
			}
		}
	}

	class LoopPagerAdapter extends android.support.v4.view.PagerAdapter {
		private android.support.v4.view.PagerAdapter wrappedAdapter;

		public LoopPagerAdapter(android.support.v4.view.PagerAdapter adapter) {
			this.wrappedAdapter = adapter;
			// The observer is given this wrapper, whose onDataChanged calls notifyDataSetChanged,
			// so the pager refreshes as well.
			android.support.v4.view.PagerAdapterBridge.registerDataSetObserver(wrappedAdapter, new CycleAdapterObserver(this));
		}

		@Override
		public int getCount() {
			// Adds the two end pages to the real page count.
			return wrappedAdapter.getCount() + 2;
		}

		@Override
		public boolean isViewFromObject(View v, Object o) {
			return wrappedAdapter.isViewFromObject(v, o);
		}

		@Override
		public Object instantiateItem(ViewGroup parent, int position) {
			// first and last positions show the last and first real pages
			int virtualPosition = position == 0 ? wrappedAdapter.getCount() - 1 : position == wrappedAdapter.getCount() + 1 ? 0 : position - 1;
			return wrappedAdapter.instantiateItem(parent, virtualPosition);
		}

		@Override
		public void destroyItem(ViewGroup parent, int position, Object object) {
			wrappedAdapter.destroyItem(parent, position, object);
		}

		void onDataChanged() {
			notifyDataSetChanged();
		}
	}
}
