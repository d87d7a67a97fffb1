// Stand-in for the WeChat open SDK's IWXAPI (the SDK is served only as an aar). There is no WeChat
// here and no money moves: sendReq answers at once, as WeChat would, by starting the app's
// wxapi.WXPayEntryActivity with a failed (errCode -1) response, which handleIntent hands to the
// activity's onResp.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class IWXAPI {

    private static final String EXTRA_TYPE = "_wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";

    private final Context context;

    IWXAPI(Context context) {
        this.context = context;
    }

    /** Nothing to register with: there is no WeChat app here. */
    public boolean registerApp(String appId) {
        return false;
    }

    public boolean sendReq(BaseReq req) {
        context.startActivity(new Intent()
                .setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                .putExtra(EXTRA_TYPE, req.getType())
                .putExtra(EXTRA_ERR_CODE, -1));
        return true;
    }

    /** Passes a response carried by the intent to the handler; false when the intent carries none. */
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (!intent.hasExtra(EXTRA_TYPE)) {
            return false;
        }
        handler.onResp(new BaseResp(intent.getIntExtra(EXTRA_TYPE, 0), intent.getIntExtra(EXTRA_ERR_CODE, -1)));
        return true;
    }
}
