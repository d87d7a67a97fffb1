// Stand-in bridge for support-v4 r7: its PagerAdapter.registerDataSetObserver is package-private
// (later support libraries make it public), so code outside this package registers through here.
package android.support.v4.view;

import android.database.DataSetObserver;

public final class PagerAdapterBridge {
	public static void registerDataSetObserver(PagerAdapter adapter, DataSetObserver observer) {
		adapter.registerDataSetObserver(observer);
	}
}
