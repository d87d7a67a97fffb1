// Stand-in for Baidu location SDK's BDLocationListener (no jar is served); nothing in the app
// delivers locations to it.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
