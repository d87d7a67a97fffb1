/*
 * A ScrollView that passes every scroll offset change to an optional listener before the normal
 * ScrollView handling runs, with null meaning no callback.
 */
package com.ralvanex.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
	private OnCustomScrollListener scrollListener;

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		if (scrollListener != null) {
			// Runs before super, so the listener sees new and old offsets while the superclass has
			// not yet processed the change.
			scrollListener.onScroll(l, t, oldl, oldt);
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}

	public interface OnCustomScrollListener {
		public void onScroll(int l, int t, int oldl, int oldt);
	}

	public void setOnCustomScroolChangeListener(OnCustomScrollListener listener) {
		scrollListener = listener;
	}
}
