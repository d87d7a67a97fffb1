/*
 * Mutable holder for one goods entry, with a getter and setter per field and no validation. Prices
 * are floats and the stock and purchase counts are ints, so these default to 0 rather than null
 * when unset.
 */
package com.ralvanex.mobile.data;

import java.io.Serializable;

/**
 * One goods of a goods list. goods_willbuy_num is kept on the client only; the server never
 * sends it. Serializable because lists of it are saved in a fragment's state.
 */
public class Goods implements Serializable {
    private String goods_id;
    private String goods_name;
    private String goods_image_url;
    private float goods_price;
    private float goods_marketprice;
    /**
     * goods_spec is a single text value, not a parsed set of spec options.
     */
    private String goods_spec;
    /**
     * Stock count as an int. 0 is both the unset default and a real empty stock, so the two cannot
     * be told apart here.
     */
    private int goods_storage;
    /**
     * Defaults to 0 until set. The setter accepts any int, including negatives or values above
     * goods_storage, because nothing here compares the two.
     */
    private int goods_willbuy_num;
    private String mobile_body;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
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

    public float getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(float goods_price) {
        this.goods_price = goods_price;
    }

    public float getGoods_marketprice() {
        return goods_marketprice;
    }

    public void setGoods_marketprice(float goods_marketprice) {
        this.goods_marketprice = goods_marketprice;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_spec(String goods_spec) {
        this.goods_spec = goods_spec;
    }

    public int getGoods_storage() {
        return goods_storage;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    public int getGoods_willbuy_num() {
        return goods_willbuy_num;
    }

    public void setGoods_willbuy_num(int goods_willbuy_num) {
        this.goods_willbuy_num = goods_willbuy_num;
    }

    public String getMobile_body() {
        return mobile_body;
    }

    public void setMobile_body(String mobile_body) {
        this.mobile_body = mobile_body;
    }
}
