// Stand-in for the WeChat open SDK's BaseResp (the SDK is served only as an aar): WeChat's answer to a
// request of the same type; errCode 0 is success, -1 failure, -2 cancel.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {

    public int errCode;
    private final int type;

    public BaseResp(int type, int errCode) {
        this.type = type;
        this.errCode = errCode;
    }

    public int getType() {
        return type;
    }
}
