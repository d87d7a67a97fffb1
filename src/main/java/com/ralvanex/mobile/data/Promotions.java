/*
 * Parcelable holder for two promotion prices and an integer lower limit, rebuilt by
 * PromotionsCreator and nested inside ShoppingCarGoods parcels. Every field reads 0 until it is
 * set.
 */
package com.ralvanex.mobile.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Promotions implements Parcelable {
    private float xianshi_price;
    private float down_price;
    private int lower_limit;
    
    public static final Creator<Promotions> CREATOR = new PromotionsCreator();
    
    public float getXianshi_price() {
        return xianshi_price;
    }

    public void setXianshi_price(float xianshi_price) {
        this.xianshi_price = xianshi_price;
    }

    public int getLower_limit() {
        return lower_limit;
    }

    public void setLower_limit(int lower_limit) {
        this.lower_limit = lower_limit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as xianshi_price, lower_limit, down_price, which differs from the declaration
        // order; the Parcel constructor reads that same order, and the two must change together.
        dest.writeFloat(xianshi_price);
        dest.writeInt(lower_limit);
        dest.writeFloat(down_price);
    }

    public Promotions() {
    }

    public Promotions(Parcel dest) {
        xianshi_price = dest.readFloat();
        lower_limit = dest.readInt();
        down_price = dest.readFloat();
    }

    public float getDown_price() {
        return down_price;
    }

    public void setDown_price(float down_price) {
        this.down_price = down_price;
    }
}
