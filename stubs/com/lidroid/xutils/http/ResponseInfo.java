// Stand-in for the xUtils 2 class ResponseInfo (com.lidroid.xutils.http.ResponseInfo), which no
// registry serves as a jar, under the name the app uses: the result of one request.
package httpdata;

public class HttpResponse<T> {

    public T result;
}
