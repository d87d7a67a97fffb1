/*
 * Mutable three-field holder for a pay request's result. order_amount stays a string, so any
 * arithmetic or formatting must parse it first, and all fields are null until set.
 */
package com.ralvanex.mobile.data;

/**
 * What the pay request answers: the pay number, its subject and the amount as text.
 */
public class PayInfo {
    private String pay_sn;
    private String subject;
    private String order_amount;

    public String getPay_sn() {
        return pay_sn;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }
}
