// Stand-in for the WeChat open SDK's WXAPIFactory, under the name the app uses (the SDK is served only
// as an aar).
package wxopenapi;

import android.content.Context;

public class WxApiFactory {

    public static WxApi createWxApi(Context context, String appId) {
        return new WxApi(context);
    }
}
