// Stand-in for the xUtils 2 class com.lidroid.xutils.http.RequestParams, which no registry serves
// as a jar: form fields in the order they were added (a name may repeat).
package com.lidroid.xutils.http;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class RequestParams {

    private final List<Pair<String, String>> bodyParams = new ArrayList<Pair<String, String>>();

    public RequestParams() {
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new Pair<String, String>(name, value));
    }

    public List<Pair<String, String>> getBodyParams() {
        return bodyParams;
    }
}
