// Stand-in for the WeChat open SDK's WXAPIFactory (the SDK is served only as an aar).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI(context);
    }
}
