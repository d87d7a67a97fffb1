/*
 * Package-private creator, reached only through OrderGoods.CREATOR. createFromParcel delegates to
 * OrderGoods(Parcel), so fields are read in that constructor's order.
 */
package com.ralvanex.mobile.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds an OrderGoods from a parcel; newArray returns empty slots.
 */
class OrderGoodsCreator implements Parcelable.Creator<OrderGoods> {
    @Override
    public OrderGoods[] newArray(int size) {
        return new OrderGoods[size];
    }

    @Override
    public OrderGoods createFromParcel(Parcel source) {
        return new OrderGoods(source);
    }
}
