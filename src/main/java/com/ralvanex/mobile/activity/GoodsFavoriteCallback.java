/*
 * Handles the reply to a favorite request made from GoodsActivity; a network failure is only
 * printed. A reply with status 200 and login flag "0" shows the re-login dialog. A reply with data
 * "1" and no error message updates the favorite button's icon, text and color and sets favorited
 * to false.
 */
package com.ralvanex.mobile.activity;

import java.net.HttpURLConnection;

import com.lidroid.xutils.exception.HttpException;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.lib.AlertDialogBuilder;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import app.network.JsonUtils;

class GoodsFavoriteCallback extends RequestCallBack<String> {

	final GoodsActivity host;

	GoodsFavoriteCallback(GoodsActivity activity) {
		this.host = activity;
	}

	@Override
	public void onFailure(HttpException error, String message) {
		System.out.println(message);
	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		String json = response.result;
		int code = JsonUtils.parseCode(json);
		if (code == HttpURLConnection.HTTP_OK) {
			String hasLogin = JsonUtils.parseLogin(json);
			if ("0".equals(hasLogin)) {
				new AlertDialogBuilder(host)
						.build()
						.setMessage("您的账号已在别的设备登录，请重新登录")
						.setPositiveButton("登录",
								new FavoriteLoginClickListener(this))
						.setNegativeButton("取消",
								new FavoriteCancelClickListener(this))
						.setCancelable(true).show();
			} else {
				String datas = JsonUtils.parseDatas(json);
				// Null data, an error message or data other than "1" leave the button unchanged,
				// with no message to the user.
				if (datas != null) {
					String error = JsonUtils.parseError(json);
					if (error == null) {
						if ("1".equals(datas)) {
							host.favoriteButton
									.setCompoundDrawablesWithIntrinsicBounds(
											0, R.drawable.favorited, 0, 0);
							host.favorited = false;
							host.favoriteButton.setText("收藏");
							host.favoriteButton
									.setTextColor(host.getResources().getColor(
											R.color.topbar_bg));
						}
					}
				}
			}
		}
	}
}
