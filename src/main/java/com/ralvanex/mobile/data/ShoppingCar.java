/*
 * Groups one store's cart entries with the store id, name, freight text and a list of rule
 * strings, and passes them between components as a Parcelable rebuilt by ShoppingCarCreator. The
 * five values are written and read in the same order: three strings, then the rule list, then the
 * goods list.
 */
package com.ralvanex.mobile.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCar implements Parcelable {
    private String store_id;
    private String name;
    private String free_freight;//运费
    private ArrayList<String> mansong_rule;//满减
    private ArrayList<ShoppingCarGoods> cart_list;
    public static final Creator<ShoppingCar> CREATOR = new ShoppingCarCreator();

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFree_freight() {
        return free_freight;
    }

    public void setFree_freight(String free_freight) {
        this.free_freight = free_freight;
    }

    public ArrayList<String> getMansong_rule() {
        return mansong_rule;
    }

    public void setMansong_rule(ArrayList<String> mansong_rule) {
        this.mansong_rule = mansong_rule;
    }

    public ArrayList<ShoppingCarGoods> getCart_list() {
        return cart_list;
    }

    public void setCart_list(ArrayList<ShoppingCarGoods> cart_list) {
        this.cart_list = cart_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(store_id);
        dest.writeString(name);
        dest.writeString(free_freight);
        dest.writeList(mansong_rule);
        dest.writeList(cart_list);

    }

    public ShoppingCar() {
    }

    public ShoppingCar(Parcel dest) {
        store_id = dest.readString();
        name = dest.readString();
        free_freight = dest.readString();
        // The List class loader is enough here because the rule elements are Strings, which need
        // no app class loader; cart_list elements use the ShoppingCarGoods loader so that they
        // come back as that type.
        mansong_rule = dest.readArrayList(List.class.getClassLoader());
        cart_list = dest.readArrayList(ShoppingCarGoods.class.getClassLoader());
    }
}
