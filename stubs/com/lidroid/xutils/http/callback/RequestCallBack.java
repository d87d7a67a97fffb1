// Stand-in for the xUtils 2 class RequestCallBack (com.lidroid.xutils.http.callback.RequestCallBack),
// which no registry serves as a jar, under the name the app uses. Every callback HttpUtils makes
// runs on the main thread.
package callback;

import com.lidroid.xutils.exception.HttpException;

import httpdata.HttpResponse;

public abstract class RequestCallback<T> {

    public abstract void onSuccess(HttpResponse<T> response);

    public abstract void onFailure(HttpException error, String msg);

    public void onLoading(long total, long current, boolean isUploading) {
    }

    public void onCancelled() {
    }
}
