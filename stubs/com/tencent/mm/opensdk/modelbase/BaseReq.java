// Stand-in for the WeChat open SDK's BaseReq, under the name the app uses (the SDK is served only as
// an aar): a request sent to WeChat.
package wxmodel;

public abstract class WxReq {

    public abstract int getType();
}
