// Stand-in for startup.StartupManager (not served): its one caller, BaseApplication.onCreate, shows
// no work it expects, so start() does nothing.
package startup;

public final class StartupManager {

	private static final StartupManager instance = new StartupManager();

	public static StartupManager getInstance() {
		return instance;
	}

	public void start() {
	}
}
