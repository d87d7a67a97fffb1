// Stand-in for the xUtils 2 class ResponseInfo, which no registry serves as a jar: the result of one
// request.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

    public T result;
}
