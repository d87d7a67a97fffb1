/*
 * Rebuilds a ShoppingCarGoods through its Parcel constructor, and makes typed ShoppingCarGoods
 * arrays of a given size for CREATOR.
 */
package com.ralvanex.mobile.data;

import android.os.Parcel;
import android.os.Parcelable;

class ShoppingCarGoodsCreator implements Parcelable.Creator<ShoppingCarGoods> {
    @Override
    public ShoppingCarGoods[] newArray(int size) {
        return new ShoppingCarGoods[size];
    }

    @Override
    public ShoppingCarGoods createFromParcel(Parcel source) {
        return new ShoppingCarGoods(source);
    }
}
