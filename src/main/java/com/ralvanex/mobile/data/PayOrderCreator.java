/*
 * Rebuilds a PayOrder through its Parcel constructor, and makes typed PayOrder arrays of a given
 * size for PayOrder.CREATOR.
 */
package com.ralvanex.mobile.data;

import android.os.Parcel;
import android.os.Parcelable;

class PayOrderCreator implements Parcelable.Creator<PayOrder> {
    @Override
    public PayOrder[] newArray(int size) {
        return new PayOrder[size];
    }

    @Override
    public PayOrder createFromParcel(Parcel source) {
        return new PayOrder(source);
    }
}
