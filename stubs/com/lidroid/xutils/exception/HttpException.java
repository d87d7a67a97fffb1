// Stand-in for the xUtils 2 class com.lidroid.xutils.exception.HttpException, which no registry
// serves as a jar.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(String detailMessage) {
        super(detailMessage);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
