/*
 * Scroll listener for list and grid views that pauses the image loader while scrolling and resumes
 * it when scrolling stops. Touch scrolling and flinging can each be chosen to pause. An optional
 * second listener receives every scroll event after the loader has been handled.
 */
package image.display;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import imageloading.ImageLoader;

/**
 * 列表（{@link android.widget.ListView ListView}或
 * {@link android.widget.GridView GridView}）滚动时暂停图像的加载。
 * 
 */
public class PauseOnScrollListener implements OnScrollListener {

	private ImageLoader imageLoader;

	/**
	 * When false, touch scrolling does not resume the loader either. A pause from an earlier fling
	 * lasts until the list goes idle.
	 */
	private final boolean pauseOnTouchScroll;
	private final boolean pauseOnFling;
	/**
	 * May be null. Calls to it are then skipped.
	 */
	private final OnScrollListener delegate;

	/**
	 * 不带额外滚动监听器的构造方法
	 */
	public PauseOnScrollListener(ImageLoader imageLoader, boolean pauseOnTouchScroll, boolean pauseOnFling) {
		this(imageLoader, pauseOnTouchScroll, pauseOnFling, null);
	}

	/**
	 * @param imageLoader
	 *            - 列表滚动时会被{@link ImageLoader#pause() 暂停}或
	 *            {@link ImageLoader#resume() 恢复}的对象
	 * @param pauseOnTouchScroll
	 *            - 触摸滚动时是否 {@link ImageLoader#pause() 暂停}图像加载任务
	 * @param pauseOnFling
	 *            - 快速滑动时是否 {@link ImageLoader#pause() 暂停}图像加载任务
	 * @param customListener
	 *            - 额外的滚动监听器，事件会转发给它
	 */
	public PauseOnScrollListener(ImageLoader imageLoader, boolean pauseOnTouchScroll, boolean pauseOnFling,
			OnScrollListener customListener) {
		this.imageLoader = imageLoader;
		this.pauseOnTouchScroll = pauseOnTouchScroll;
		this.pauseOnFling = pauseOnFling;
		delegate = customListener;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		// Idle always resumes, whatever the flags are, so any pause ends when scrolling stops.
		case OnScrollListener.SCROLL_STATE_IDLE:
			imageLoader.resume();
			break;
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			if (pauseOnTouchScroll) {
				imageLoader.pause();
			}
			break;
		case OnScrollListener.SCROLL_STATE_FLING:
			if (pauseOnFling) {
				imageLoader.pause();
			}
			break;
		}
		if (delegate != null) {
			delegate.onScrollStateChanged(view, scrollState);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Position updates do not affect loading and are only passed on.
		if (delegate != null) {
			delegate.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
