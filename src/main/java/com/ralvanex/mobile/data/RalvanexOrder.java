/*
 * Mutable holder for one pay group. Unlike Order, it keeps the full order_list of store orders and
 * holds pay_amount as a float rather than as text.
 */
package com.ralvanex.mobile.data;

import java.util.ArrayList;

/**
 * One payment group of the order list: its pay number, time (unix seconds as text), amount
 * and the orders of each store in it.
 */
public class RalvanexOrder {
    private String pay_sn;
    private String add_time;
    private float pay_amount;
    /**
     * The list is stored and returned by reference, so changes a caller makes through
     * getOrder_list also show up here.
     */
    private ArrayList<RalvanexOrderStore> order_list;

    public String getPay_sn() {
        return pay_sn;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public float getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(float pay_amount) {
        this.pay_amount = pay_amount;
    }

    public ArrayList<RalvanexOrderStore> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(ArrayList<RalvanexOrderStore> order_list) {
        this.order_list = order_list;
    }
}
