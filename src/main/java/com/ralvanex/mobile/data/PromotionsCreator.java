/*
 * Rebuilds a Promotions through its Parcel constructor, and makes typed Promotions arrays of a
 * given size for CREATOR.
 */
package com.ralvanex.mobile.data;

import android.os.Parcel;
import android.os.Parcelable;

class PromotionsCreator implements Parcelable.Creator<Promotions> {
    @Override
    public Promotions[] newArray(int size) {
        return new Promotions[size];
    }

    @Override
    public Promotions createFromParcel(Parcel source) {
        return new Promotions(source);
    }
}
