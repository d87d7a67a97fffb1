// Stand-in for the channel SDK's ChannelStore (not served): the process's current channel id, held in
// memory; ChannelUtils.refresh saves it to SharedPreferences.
package channel;

public final class ChannelStore {

	private static String channel = "";

	public static String getChannel() {
		return channel;
	}

	public static void setChannel(String newChannel) {
		channel = newChannel;
	}
}
