// Stand-in for the WeChat open SDK's PayReq, under the name the app uses (the SDK is served only as
// an aar): a pay request (type 5) with the fields the server signed.
package wxpay;

import wxmodel.WxReq;

public class PayReq extends WxReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    @Override
    public int getType() {
        return 5;
    }
}
