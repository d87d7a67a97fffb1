// Stand-in for the xUtils 2 class com.lidroid.xutils.http.client.HttpRequest, which no registry
// serves as a jar: only its nested method enum, with the two methods the app sends.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        GET, POST
    }
}
