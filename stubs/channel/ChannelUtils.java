// Stand-in for the channel SDK's ChannelUtils (not served): the channel id is kept in the app's
// SharedPreferences ("channel"); before one is saved it is "".
package channel;

import android.content.Context;
import android.content.SharedPreferences;

public final class ChannelUtils {

	private static final String KEY = "channel";

	public static String getChannel(Context context) {
		return prefs(context).getString(KEY, "");
	}

	public static void refresh(Context context) {
		prefs(context).edit().putString(KEY, ChannelStore.getChannel()).commit();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
	}
}
