/*
 * Holds a user's profile values, each with a plain getter and setter and no logic. All seven
 * fields are Strings stored exactly as set, with no parsing or checks, so a caller that needs a
 * number or a flag from one of them must convert it and handle null itself.
 */
package com.ralvanex.mobile.data;

public class PersonalInfo {
    private String avator;
    private String user_name;
    private String aixin;
    private String point;
    private String rc_balance;
    private String predepoit;
    private String have_paypwd;

    public String getHave_paypwd() {
        return have_paypwd;
    }

    public void setHave_paypwd(String have_paypwd) {
        this.have_paypwd = have_paypwd;
    }

    public String getPredepoit() {
        return predepoit;
    }

    public void setPredepoit(String predepoit) {
        this.predepoit = predepoit;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAixin() {
        return aixin;
    }

    public void setAixin(String aixin) {
        this.aixin = aixin;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getRc_balance() {
        return rc_balance;
    }

    public void setRc_balance(String rc_balance) {
        this.rc_balance = rc_balance;
    }
}
