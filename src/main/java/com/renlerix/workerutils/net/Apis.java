package com.renlerix.workerutils.net;

/**
 * Shared mutable paging defaults; page starts at 1, 20 items each.
 */
public class Apis {

    /**
     * page 当前页
     * pageSize 每页条数
     */
    public static int page = 1;
    public static int pageSize = 20;

    //商品详情h5
    public static String htmlStr = "api/v1/product/detail?productId=";


}
