/*
 * Callback contract for an image load's lifecycle: start, completion, failure and cancellation
 * events, plus pause, resume and release requests.
 */
package image.display;

/**
 * 图片加载过程的回调接口
 */
public interface ImageLoadingCallback {
	public void notifyStart();

	public void notifyStartFor(String uri);

	public void notifyComplete();

	public void notifyCompleteFor(String uri);

	public void notifyFailed();

	public void notifyFailedFor(String uri);

	public void notifyCancelled();

	public void pauseLoading();

	public void resumeLoading();
	
	public void releaseLoading();
}
