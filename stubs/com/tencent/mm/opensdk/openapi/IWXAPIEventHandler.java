// Stand-in for the WeChat open SDK's IWXAPIEventHandler, under the name the app uses (the SDK is
// served only as an aar).
package wxopenapi;

import wxmodel.WxReq;
import wxmodel.WxResp;

public interface WxApiEventHandler {
    void onReq(WxReq req);

    void onResp(WxResp resp);
}
