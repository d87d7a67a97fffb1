/*
 * Flattened view of an order list entry. The plain setters fill it directly, and setOrder_list
 * copies the first store order's id, amount and goods into those same fields.
 */
package com.ralvanex.mobile.data;

import java.util.ArrayList;

/**
 * A single order of the order history list. Amount and time (unix seconds) are kept as text.
 */
public class Order {
    private String order_id;
    private String order_amount;
    private String add_time;
    private String pay_sn;
    private ArrayList<OrderGoods> extend_order_goods;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }

    /** The order list answers pay groups: a group read as an Order stands for its first store order. */
    public void setOrder_list(ArrayList<RalvanexOrderStore> order_list) {
        // A null or empty list leaves every field as it was, so earlier values are kept.
        if (order_list != null && !order_list.isEmpty()) {
            // Only index 0 is read. With two store orders, the second one's id, amount and goods
            // are dropped, and pay_sn and add_time are never touched here.
            order_id = order_list.get(0).getOrder_id();
            order_amount = order_list.get(0).getOrder_amount();
            // The goods list is shared by reference with the store order, not copied.
            extend_order_goods = order_list.get(0).getExtend_order_goods();
        }
    }

    public ArrayList<OrderGoods> getExtend_order_goods() {
        return extend_order_goods;
    }

    public void setExtend_order_goods(ArrayList<OrderGoods> extend_order_goods) {
        this.extend_order_goods = extend_order_goods;
    }
}
