/*
 * Plain holder pairing a double big with a string value, each read and written through a getter
 * and setter.
 */
package com.renlerix.workerutils.bean;

public class SignResultBean {
    /**
     * big : 0
     * value : 0
     */

    private double big;
    private String value;

    public double getBig() {
        return big;
    }

    public void setBig(double big) {
        this.big = big;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
