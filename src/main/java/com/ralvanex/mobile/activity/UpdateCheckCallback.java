/*
 * Decides at launch whether an update prompt is needed. A failure, a non-200 code, missing data or
 * error text simply continues the normal launch through delayedStart. Otherwise the update_detail
 * object gives the newest version code, a download URL and an ignorable flag. A newer version
 * shows either an optional dialog that can be skipped or a mandatory one whose cancel finishes the
 * launch screen.
 */
package com.ralvanex.mobile.activity;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

class UpdateCheckCallback extends RequestCallBack<String> {

  final LaunchActivtiy activity;

  UpdateCheckCallback(LaunchActivtiy activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(ResponseInfo<String> rs) {
    String result = rs.result;
    if (JsonUtils.parseCode(result) == 200) {
      String datas = JsonUtils.parseDatas(result);
      if (datas == null) {
        activity.delayedStart();
        return;
      }
      String error = JsonUtils.parseError(result);
      if (error != null) {
        activity.delayedStart();
        return;
      }

      // update_detail is parsed again for each of the three values. A missing versioncode reads as
      // 0 and a missing canignore as false, so a reply without versioncode counts as no update.
      int newVersion =
          JSON.parseObject(JSON.parseObject(datas).getString("update_detail"))
              .getIntValue("versioncode");
      String downloadurl =
          JSON.parseObject(JSON.parseObject(datas).getString("update_detail")).getString(
              "downloadurl");
      boolean canignore =
          JSON.parseObject(JSON.parseObject(datas).getString("update_detail")).getBooleanValue(
              "canignore");
      // For example, a server versioncode of 12 against an installed 11 shows a dialog, while 11
      // against 11 continues the launch.
      if (newVersion > activity.versionCode) {
        if (canignore) {
          new AlertDialogBuilder(activity)
              .build()
              .setMessage("有新版本可以下载")
              .setCancelable(true)
              .setDialogListener(new UpdateSkipListener(this))
              .setNegativeButton("下次再说", new UpdateLaterClickListener(this))
              .setPositiveButton("立刻更新", new UpdateNowClickListener(this, downloadurl))
              .show();
        } else {
          new AlertDialogBuilder(activity)
              .build()
              .setMessage("当前版本过旧,需要更新才能继续使用")
              .setCancelable(true)
              .setCancelable(true)
              .setDialogListener(new UpdateExitListener(this))
              .setPositiveButton("立刻更新", new ForceUpdateClickListener(this, downloadurl))
              .show();
        }
      } else {
        activity.delayedStart();
      }
    } else {
      activity.delayedStart();
    }
  }

  @Override
  public void onFailure(HttpException e, String reason) {
    activity.delayedStart();
  }
}
