/*
 * Read-only text of the withdrawal rules, parsed from the response.
 */
package com.renlerix.workerutils.bean;

/**
 * 提现规则说明。
 */
public class Rule {
    private String content;

    public String getContent() {
        return content;
    }
}
