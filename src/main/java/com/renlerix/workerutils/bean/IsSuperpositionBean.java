/*
 * Plain holder for a double red and a string isSup, each read and written through a getter and
 * setter.
 */
package com.renlerix.workerutils.bean;

public class IsSuperpositionBean {
    /**
     * red : 20
     * isSup : 0
     */

    private double red;
    private String isSup;

    public double getRed() {
        return red;
    }

    public void setRed(double red) {
        this.red = red;
    }

    public String getIsSup() {
        return isSup;
    }

    public void setIsSup(String isSup) {
        this.isSup = isSup;
    }
}
