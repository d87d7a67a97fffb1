// Stand-in for the channel SDK's ChannelUtils (not served): the channel id is kept in the app's
// SharedPreferences ("channel"); before one is saved it is the manifest's <meta-data> "CHANNEL", or "".
package channel;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class ChannelUtils {

	private static final String KEY = "channel";

	public static String getChannel(Context context) {
		String saved = prefs(context).getString(KEY, null);
		if (saved != null) {
			return saved;
		}
		try {
			ApplicationInfo info = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
				return String.valueOf(info.metaData.get("CHANNEL"));
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		return "";
	}

	public static void refresh(Context context) {
		prefs(context).edit().putString(KEY, ChannelStore.getChannel()).commit();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
	}
}
