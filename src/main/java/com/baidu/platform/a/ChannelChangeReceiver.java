/*
 * On any broadcast it receives, reads the channel from ChannelUtils, writes it to ChannelStore
 * when it differs from the stored value, then calls ChannelUtils.refresh.
 */
package com.baidu.platform.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import channel.ChannelStore;
import channel.ChannelUtils;

/**
 * <p>
 * 接收渠道号变化，更新渠道号
 */
public class ChannelChangeReceiver extends BroadcastReceiver {

	public static final String TAG = ChannelChangeReceiver.class.getSimpleName();

	public void updateChannel(Context context) {
		String newChannel = ChannelUtils.getChannel(context);
		String currentChannel = ChannelStore.getChannel();
		// Writes only on a change; an equal value leaves the store untouched.
		if (!currentChannel.equals(newChannel)) {
			ChannelStore.setChannel(newChannel);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// 1. 更新渠道号
		updateChannel(context);
		ChannelUtils.refresh(context);
	}

}
