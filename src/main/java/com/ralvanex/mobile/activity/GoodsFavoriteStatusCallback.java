/*
 * Applies the server's favourite state for a goods item to the favourite button of GoodsActivity
 * and to its favorited flag. A login code of "0" instead shows a dialog offering to log in again,
 * with buttons bound to this callback. Unlike the check callback, this one handles both outcomes,
 * so the button can return to its unfavourited look.
 */
package com.ralvanex.mobile.activity;

import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.R;

import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import app.network.JsonUtils;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

class GoodsFavoriteStatusCallback extends RequestCallBack<String> {
	final GoodsActivity activity;

	GoodsFavoriteStatusCallback(final GoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		final String content = response.result;
		final int code = JsonUtils.parseCode(content);
		if (code == 200) {
			String loginCode = JsonUtils.parseLogin(content);
			if ("0".equals(loginCode)) {
				new AlertDialogBuilder(activity).build()
						.setMessage("您的账号已在别的设备登录，请重新登录")
						.setPositiveButton("登录", new GoodsFavoriteLoginListener(this))
						.setNegativeButton("取消", new GoodsFavoriteCancelListener(this)).setCancelable(true).show();
			} else {
				final String datas = JsonUtils.parseDatas(content);
				if (datas == null) {
					return;
				}
				final String error = JsonUtils.parseError(content);
				if (error == null) {
					// A data value of "1" gives the unfavorit drawable, the wine_red label "取消"
					// and sets the flag to true. Any other non-null value, e.g. "0", gives the
					// favorited drawable, the topbar_bg label "收藏" and sets the flag to false.
					if ("1".equals(datas)) {
						activity.favoriteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.unfavorit, 0, 0);
						activity.favorited = true;
						activity.favoriteButton.setText("取消");
						activity.favoriteButton.setTextColor(activity.getResources().getColor(R.color.wine_red)); // 设置字体颜色
					} else {
						activity.favoriteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.favorited, 0, 0);
						activity.favorited = false;
						activity.favoriteButton.setText("收藏");
						activity.favoriteButton.setTextColor(activity.getResources().getColor(
								R.color.topbar_bg));
					}
				}
			}
		}
	}
}
