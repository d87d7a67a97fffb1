/*
 * Two-string goods holder that crosses screen boundaries as a Parcelable. writeToParcel and the
 * Parcel constructor must agree on field order, because BLGoodsCreator rebuilds the object through
 * that constructor.
 */
package com.ralvanex.mobile.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One goods of a bundle, listed inside a ShoppingCarGoods and parcelled with it.
 */
public class BLGoods implements Parcelable {
    private String goods_name;
    private String goods_image_url;

    /**
     * Android requires this field name to unparcel the class.
     */
    public static final Creator<BLGoods> CREATOR = new BLGoodsCreator();

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BLGoods(Parcel) reads goods_name, then goods_image_url.
        dest.writeString(goods_name);
        dest.writeString(goods_image_url);
    }

    public BLGoods() {
    }

    /**
     * Despite its name, dest is the parcel being read. Swapping these two reads would swap the
     * name and the image url.
     */
    public BLGoods(Parcel dest) {
        goods_name = dest.readString();
        goods_image_url = dest.readString();
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public void setGoods_image_url(String goods_image_url) {
        this.goods_image_url = goods_image_url;
    }
}
