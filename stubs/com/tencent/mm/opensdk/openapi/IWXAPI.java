// Stand-in for the WeChat open SDK's IWXAPI, under the name the app uses (the SDK is served only as an
// aar). There is no WeChat here and no money moves: sendReq answers at once, as WeChat would, by
// starting the app's wxapi.WXPayEntryActivity with a failed (errCode -1) response, which
// handleIntent hands to the activity's onResp.
package wxopenapi;

import android.content.Context;
import android.content.Intent;

import wxmodel.WxReq;
import wxmodel.WxResp;

public class WxApi {

    private static final String EXTRA_TYPE = "_wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";

    private final Context context;

    WxApi(Context context) {
        this.context = context;
    }

    /** Nothing to register with: there is no WeChat app here. */
    public boolean registerApp(String appId) {
        return false;
    }

    public boolean sendReq(WxReq req) {
        context.startActivity(new Intent()
                .setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                .putExtra(EXTRA_TYPE, req.getType())
                .putExtra(EXTRA_ERR_CODE, -1));
        return true;
    }

    /** Passes a response carried by the intent to the handler; false when the intent carries none. */
    public boolean handleIntent(Intent intent, WxApiEventHandler handler) {
        if (!intent.hasExtra(EXTRA_TYPE)) {
            return false;
        }
        handler.onResp(new WxResp(intent.getIntExtra(EXTRA_TYPE, 0), intent.getIntExtra(EXTRA_ERR_CODE, -1)));
        return true;
    }
}
