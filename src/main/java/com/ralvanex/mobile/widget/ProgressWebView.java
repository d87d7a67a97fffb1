/*
 * A WebView that draws a thin horizontal progress bar and sends it a fixed user agent string. The
 * bar is a child view handed to WebProgressChromeClient, and it is moved on every scroll so it
 * stays at the top of the visible area. Scroll offsets are also passed to an optional listener.
 * While the local 404 asset page is shown, touches are consumed and reported to an optional error
 * handler instead of reaching the page.
 */
package com.ralvanex.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class ProgressWebView extends WebView {
	public ProgressBar progressBar;

	private OnWebScrollListener scrollListener;
	private OnErrorListener errorHandler;

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);

		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		// The AbsoluteLayout parameters give the bar full width, a height of 5 pixels and a
		// position of 0,0, and onScrollChanged updates that position.
		progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, 5, 0, 0));
		this.addView(progressBar);

		setWebChromeClient(new WebProgressChromeClient(progressBar));

		WebSettings settings = this.getSettings();
		settings.setUserAgentString("ralvanex_client_android");
	}

	public void setErrorHander(OnErrorListener handler) {
		this.errorHandler = handler;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		AbsoluteLayout.LayoutParams para;
		para = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
		// Child views scroll with the content, so setting the bar's position to the scroll offset
		// keeps it pinned to the visible top edge.
		para.x = l;
		para.y = t;
		progressBar.setLayoutParams(para);
		if (scrollListener != null) {
			scrollListener.onScroll(l, t, oldl, oldt);
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}

	public interface OnWebScrollListener {
		public void onScroll(int l, int t, int oldl, int oldt);
	}

	public void setOnCustomScroolChangeListener(OnWebScrollListener listener) {
		scrollListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int scrollY = getScrollY();
			// Scrolls one pixel down and straight back, so the scroll position ends where it
			// started.
			scrollTo(getScrollX(), getScrollY() + 1);
			scrollTo(getScrollX(), scrollY);
		}

		// On the asset error page every touch returns true without reaching WebView, so the page
		// cannot be scrolled or clicked. A null handler simply means the touch is dropped.
		if ("file:///android_asset/404.html".equals(this.getUrl())) {
			if (errorHandler != null) {
				errorHandler.onError();
			}
		} else {
			return super.onTouchEvent(event);
		}
		return true;
	}

	public interface OnErrorListener {
		public void onError();
	}
}
