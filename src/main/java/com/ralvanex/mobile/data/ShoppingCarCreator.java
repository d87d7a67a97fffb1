/*
 * Rebuilds a ShoppingCar through its Parcel constructor, and makes typed ShoppingCar arrays of a
 * given size for CREATOR.
 */
package com.ralvanex.mobile.data;

import android.os.Parcel;
import android.os.Parcelable;

class ShoppingCarCreator implements Parcelable.Creator<ShoppingCar> {
    @Override
    public ShoppingCar[] newArray(int size) {
        return new ShoppingCar[size];
    }

    @Override
    public ShoppingCar createFromParcel(Parcel source) {
        return new ShoppingCar(source);
    }
}
