/*
 * One page of messages. Each item has its typeName, content, createTime and read flag.
 */
package com.renlerix.workerutils.bean;

import java.util.List;

/**
 * 消息列表。
 */
public class MessageBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一条消息；hasRead 为 1 时标题旁显示红点。
     */
    public static class ListBean {
        private int id;
        private String typeName;
        private String content;
        private String createTime;
        /**
         * A plain int; an absent key reads 0, the same as an explicit 0.
         */
        private int hasRead;

        public int getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getHasRead() {
            return hasRead;
        }
    }
}
