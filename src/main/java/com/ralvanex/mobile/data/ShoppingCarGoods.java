/*
 * Describes one cart line as a Parcelable rebuilt by ShoppingCarGoodsCreator: ids, name, images,
 * quantity, unit price, line total, an optional BLGoods list with its bl_id, and promotion data.
 * It appears inside the goods lists of both ShoppingCar and PayOrder, so any change to its parcel
 * layout affects both. Nothing is derived here: goods_total is stored as set, not computed from
 * goods_price times goods_num, so a caller that changes one must update the other itself.
 */
package com.ralvanex.mobile.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ShoppingCarGoods implements Parcelable {
    private int cart_id;
    private String goods_name;
    private int goods_id;
    private String goods_image;
    private String goods_image_url;
    private int goods_num;
    private float goods_price;
    private float goods_total;
    private ArrayList<BLGoods> bl_goods_list;
    private int bl_id;
    private Promotions xianshi_info;
    private float down_price;

    public int getCart_id() {
        return cart_id;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public float getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(float goods_price) {
        this.goods_price = goods_price;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public float getGoods_total() {
        return goods_total;
    }

    public void setGoods_total(float goods_total) {
        this.goods_total = goods_total;
    }

    /**
     * This must stay a public static field named CREATOR so that Android can unparcel this class,
     * including when it is read back as an element of a list.
     */
    public static final Creator<ShoppingCarGoods> CREATOR = new ShoppingCarGoodsCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Twelve values go out in a fixed order, and the Parcel constructor reads the same order;
     * inserting a field in only one of the two shifts every later read, so that, for example, the
     * bl_id int would be taken from the bytes of another value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cart_id);
        dest.writeString(goods_name);
        dest.writeInt(goods_id);
        dest.writeString(goods_image);
        dest.writeString(goods_image_url);
        dest.writeInt(goods_num);
        dest.writeFloat(goods_price);
        dest.writeFloat(goods_total);
        dest.writeList(bl_goods_list);
        dest.writeInt(bl_id);
        // The nested Promotions is written as its class name followed by its own three values, and
        // it is read back with the Promotions class loader; the down_price written next is
        // separate from the one inside Promotions.
        dest.writeParcelable(xianshi_info,flags);
        dest.writeFloat(down_price);
    }

    public ShoppingCarGoods() {
    }

    public ShoppingCarGoods(Parcel dest) {
        cart_id = dest.readInt();
        goods_name = dest.readString();
        goods_id = dest.readInt();
        goods_image = dest.readString();
        goods_image_url = dest.readString();
        goods_num = dest.readInt();
        goods_price = dest.readFloat();
        goods_total = dest.readFloat();
        bl_goods_list = dest.readArrayList(BLGoods.class.getClassLoader());
        bl_id = dest.readInt();
        xianshi_info = dest.readParcelable(Promotions.class.getClassLoader());
        down_price = dest.readFloat();
    }

    public ArrayList<BLGoods> getBl_goods_list() {
        return bl_goods_list;
    }

    public void setBl_goods_list(ArrayList<BLGoods> bl_goods_list) {
        this.bl_goods_list = bl_goods_list;
    }

    public int getBl_id() {
        return bl_id;
    }

    public void setBl_id(int bl_id) {
        this.bl_id = bl_id;
    }

    public Promotions getXianshi_info() {
        return xianshi_info;
    }

    public void setXianshi_info(Promotions xianshi_info) {
        this.xianshi_info = xianshi_info;
    }

    public float getDown_price() {
        return down_price;
    }

    public void setDown_price(float down_price) {
        this.down_price = down_price;
    }

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public void setGoods_image_url(String goods_image_url) {
        this.goods_image_url = goods_image_url;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }
}
