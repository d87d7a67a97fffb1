/*
 * Holds a time value, a minimum amount and several period and description strings as plain fields,
 * each with a getter and a setter. It has no logic and does not implement Parcelable, unlike the
 * cart classes.
 */
package com.ralvanex.mobile.data;

public class TimeResult {
    /**
     * time and min_amount are the only numeric fields and read 0 until set; every String field
     * reads null until set, and no value is checked or converted here.
     */
    private long time;

    private String normal_period;
    private String delay_period;
    private String delay_dec;
    private String premium_period;
    private String premium_dec;
    private float min_amount;
    private String refuse_dec;
    private String refuse_period;

    public String getRefuse_period() {
        return refuse_period;
    }

    public void setRefuse_period(String refuse_period) {
        this.refuse_period = refuse_period;
    }

    public String getRefuse_dec() {
        return refuse_dec;
    }

    public void setRefuse_dec(String refuse_dec) {
        this.refuse_dec = refuse_dec;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getNormal_period() {
        return normal_period;
    }

    public void setNormal_period(String normal_period) {
        this.normal_period = normal_period;
    }

    public String getDelay_period() {
        return delay_period;
    }

    public void setDelay_period(String delay_period) {
        this.delay_period = delay_period;
    }

    public String getDelay_dec() {
        return delay_dec;
    }

    public void setDelay_dec(String delay_dec) {
        this.delay_dec = delay_dec;
    }

    public String getPremium_period() {
        return premium_period;
    }

    public void setPremium_period(String premium_period) {
        this.premium_period = premium_period;
    }

    public String getPremium_dec() {
        return premium_dec;
    }

    public void setPremium_dec(String premium_dec) {
        this.premium_dec = premium_dec;
    }

    public float getMin_amount() {
        return min_amount;
    }

    public void setMin_amount(float min_amount) {
        this.min_amount = min_amount;
    }
}
