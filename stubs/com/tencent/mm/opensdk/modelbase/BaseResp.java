// Stand-in for the WeChat open SDK's BaseResp, under the name the app uses (the SDK is served only as
// an aar): WeChat's answer to a request of the same type; errCode 0 is success, -1 failure, -2 cancel.
package wxmodel;

public class WxResp {

    public int errCode;
    private final int type;

    public WxResp(int type, int errCode) {
        this.type = type;
        this.errCode = errCode;
    }

    public int getType() {
        return type;
    }
}
