/*
 * Plain holder for two strings, percent and warranty; percent is text, so a caller needing a
 * number must parse it.
 */
package com.renlerix.workerutils.bean;

public class QuoteBean {
    /**
     * percent : 5
     * warranty : 234定额
     */

    private String percent;
    private String warranty;

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getWarranty() {
        return warranty;
    }

    public void setWarranty(String warranty) {
        this.warranty = warranty;
    }
}
