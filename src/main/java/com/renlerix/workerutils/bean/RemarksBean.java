package com.renlerix.workerutils.bean;

/**
 * 服务备注（getremarks 直接返回文本，本类没有字段）。
 */
public class RemarksBean {
}
