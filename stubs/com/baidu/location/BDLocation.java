// Stand-in for Baidu location SDK's BDLocation (no jar is served): a located place, holding only the
// address text the app reads.
package com.baidu.location;

public class BDLocation {

    private String addrStr;

    public String getAddrStr() {
        return addrStr;
    }
}
