// Stand-in for the WeChat open SDK's BaseReq (the SDK is served only as an aar): a request sent to
// WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    public abstract int getType();
}
