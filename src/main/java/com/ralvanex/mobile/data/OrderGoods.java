/*
 * Goods line that travels between screens as a Parcelable. writeToParcel writes eight values, the
 * Parcel constructor reads them back in the same order, and OrderGoodsCreator calls that
 * constructor through CREATOR.
 */
package com.ralvanex.mobile.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One goods line of an order. Lists of it travel between screens as Parcelables; refund may
 * be null and stays null through the parcel.
 */
public class OrderGoods implements Parcelable {
    /**
     * goods_id is an int while rec_id is text; each goes through the parcel with the matching int
     * or string call.
     */
    private int goods_id;
    private String rec_id;
    private String goods_name;
    private String goods_image_url;
    private int goods_num;
    /**
     * goods_price is kept as text while goods_pay_price is a float, so each crosses the parcel
     * with its own write and read call.
     */
    private String goods_price;
    private float goods_pay_price;
    private String refund;

    /**
     * Android requires this field name to unparcel the class.
     */
    public static final Creator<OrderGoods> CREATOR = new OrderGoodsCreator();

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // OrderGoods(Parcel) reads the same eight values back in this order. writeString keeps a
        // null refund as null.
        dest.writeInt(goods_id);
        dest.writeString(rec_id);
        dest.writeString(goods_name);
        dest.writeString(goods_image_url);
        dest.writeInt(goods_num);
        dest.writeString(goods_price);
        dest.writeFloat(goods_pay_price);
        dest.writeString(refund);
    }

    /**
     * The no-arg constructor leaves the strings null and the numbers 0 for the setters to fill.
     */
    public OrderGoods() {
    }

    /**
     * The parameter named dest is the source parcel. A new field needs its read here at the same
     * position as its write in writeToParcel; otherwise every later value is read from the wrong
     * slot.
     */
    public OrderGoods(Parcel dest) {
        goods_id = dest.readInt();
        rec_id = dest.readString();
        goods_name = dest.readString();
        goods_image_url = dest.readString();
        goods_num = dest.readInt();
        goods_price = dest.readString();
        goods_pay_price = dest.readFloat();
        refund = dest.readString();
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getRec_id() {
        return rec_id;
    }

    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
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

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public float getGoods_pay_price() {
        return goods_pay_price;
    }

    public void setGoods_pay_price(float goods_pay_price) {
        this.goods_pay_price = goods_pay_price;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }
}
