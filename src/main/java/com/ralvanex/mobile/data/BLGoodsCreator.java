/*
 * Package-private, so outside code reaches it only through BLGoods.CREATOR. createFromParcel
 * delegates to BLGoods(Parcel).
 */
package com.ralvanex.mobile.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a BLGoods from a parcel; newArray returns empty slots.
 */
class BLGoodsCreator implements Parcelable.Creator<BLGoods> {
    @Override
    public BLGoods[] newArray(int size) {
        return new BLGoods[size];
    }

    @Override
    public BLGoods createFromParcel(Parcel source) {
        return new BLGoods(source);
    }
}
