/*
 * Holds the payOrder response and has getters only. Whichever channel the order uses, the other
 * channel's fields are left null. timestamp is kept as a String, as sent.
 */
package com.renlerix.workerutils.alipay;

import com.google.gson.annotations.SerializedName;

/**
 * payOrder's answer: the Alipay order string (param), or the WeChat pay fields.
 */
public class PaySuccessBean {
    private String param;
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Gson reads and writes this field under the JSON key "package", which Java cannot use as a
     * field name.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getParam() {
        return param;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
