/*
 * Mutable holder for one store's order inside a pay group, with a getter and setter per field.
 * Order.setOrder_list reads the first of these for its id, amount and goods.
 */
package com.ralvanex.mobile.data;

import java.util.ArrayList;

/**
 * One store's order inside a RalvanexOrder, with its goods lines.
 */
public class RalvanexOrderStore {
    private String order_id;
    private String order_sn;
    /**
     * order_state is an int code with no named constants here. state_desc carries the text form
     * beside it, and nothing keeps the two in step.
     */
    private int order_state;
    /**
     * order_amount is text, unlike RalvanexOrder.pay_amount, which is a float.
     */
    private String order_amount;
    private String store_name;
    private String state_desc;
    /**
     * Both flags default to false when unset, which cannot be told apart from an explicit false.
     */
    private boolean if_receive;
    private boolean if_refund_cancel;
    /**
     * The goods lines of this store order. The getter hands out this same list, and
     * Order.setOrder_list also shares it.
     */
    private ArrayList<OrderGoods> extend_order_goods;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getOrder_state() {
        return order_state;
    }

    public void setOrder_state(int order_state) {
        this.order_state = order_state;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getState_desc() {
        return state_desc;
    }

    public void setState_desc(String state_desc) {
        this.state_desc = state_desc;
    }

    public boolean isIf_receive() {
        return if_receive;
    }

    public void setIf_receive(boolean if_receive) {
        this.if_receive = if_receive;
    }

    public boolean isIf_refund_cancel() {
        return if_refund_cancel;
    }

    public void setIf_refund_cancel(boolean if_refund_cancel) {
        this.if_refund_cancel = if_refund_cancel;
    }

    public ArrayList<OrderGoods> getExtend_order_goods() {
        return extend_order_goods;
    }

    public void setExtend_order_goods(ArrayList<OrderGoods> extend_order_goods) {
        this.extend_order_goods = extend_order_goods;
    }
}
