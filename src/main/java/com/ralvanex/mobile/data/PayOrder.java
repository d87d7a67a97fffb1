/*
 * Carries an order's cart goods, amount figures, freight and VAT hashes and delivery address
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must write
 * and read the same ten values in the same order, because a parcel holds no field names. The
 * static CREATOR hands unparcelling to PayOrderCreator, which calls that constructor. The class
 * does no arithmetic: every amount is stored exactly as set.
 */
package com.ralvanex.mobile.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PayOrder implements Parcelable {

    private ArrayList<ShoppingCarGoods> goodslist;
    private float store_goods_total;
    private float store_mansong_rule;
    private float available_pd_amount;
    private float available_rcb_amount;
    private float yunfei;
    private float aixin;
    private String freight_hash;
    private Address address_info;
    private String vat_hash;

    /**
     * Android looks up a public static field named CREATOR to rebuild a Parcelable, so its name
     * and modifiers must stay as they are.
     */
    public static final Creator<PayOrder> CREATOR = new PayOrderCreator();
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is the list, six floats, freight_hash, the address, then vat_hash; a new
        // field has to be added at the same spot here and in the Parcel constructor, otherwise
        // every later value is read from the wrong position.
        dest.writeList(goodslist);
        dest.writeFloat(store_goods_total);
        dest.writeFloat(store_mansong_rule);
        dest.writeFloat(available_pd_amount);
        dest.writeFloat(available_rcb_amount);
        dest.writeFloat(yunfei);
        dest.writeFloat(aixin);
        dest.writeString(freight_hash);
        // address_info goes through Java serialization rather than Parcelable, so Address has to
        // be Serializable.
        dest.writeSerializable(address_info);
        dest.writeString(vat_hash);
    }

    public PayOrder() {
    }

    public PayOrder(Parcel dest) {
        // The ShoppingCarGoods class loader is passed so that each parcelled element can be
        // rebuilt as that type.
        goodslist = dest.readArrayList(ShoppingCarGoods.class.getClassLoader());
        store_goods_total = dest.readFloat();
        store_mansong_rule = dest.readFloat();
        available_pd_amount = dest.readFloat();
        available_rcb_amount = dest.readFloat();
        yunfei = dest.readFloat();
        aixin = dest.readFloat();
        freight_hash = dest.readString();
        address_info = (Address) dest.readSerializable();
        vat_hash = dest.readString();
    }

    public ArrayList<ShoppingCarGoods> getGoodslist() {
        return goodslist;
    }

    public void setGoodslist(ArrayList<ShoppingCarGoods> goodslist) {
        this.goodslist = goodslist;
    }

    public float getStore_goods_total() {
        return store_goods_total;
    }

    public void setStore_goods_total(float store_goods_total) {
        this.store_goods_total = store_goods_total;
    }

    public float getStore_mansong_rule() {
        return store_mansong_rule;
    }

    public void setStore_mansong_rule(float store_mansong_rule) {
        this.store_mansong_rule = store_mansong_rule;
    }

    public float getAvailable_pd_amount() {
        return available_pd_amount;
    }

    public void setAvailable_pd_amount(float available_pd_amount) {
        this.available_pd_amount = available_pd_amount;
    }

    public float getAvailable_rcb_amount() {
        return available_rcb_amount;
    }

    public void setAvailable_rcb_amount(float available_rcb_amount) {
        this.available_rcb_amount = available_rcb_amount;
    }

    public float getYunfei() {
        return yunfei;
    }

    public void setYunfei(float yunfei) {
        this.yunfei = yunfei;
    }

    public String getFreight_hash() {
        return freight_hash;
    }

    public void setFreight_hash(String freight_hash) {
        this.freight_hash = freight_hash;
    }

    public Address getAddress_info() {
        return address_info;
    }

    public void setAddress_info(Address address_info) {
        this.address_info = address_info;
    }

    public float getAixin() {
        return aixin;
    }

    public void setAixin(float aixin) {
        this.aixin = aixin;
    }

    public String getVat_hash() {
        return vat_hash;
    }

    public void setVat_hash(String vat_hash) {
        this.vat_hash = vat_hash;
    }
}
