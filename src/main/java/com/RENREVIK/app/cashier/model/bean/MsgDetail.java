/*
 * Maps the message detail response, where each list item carries an update time and an HTML body
 * as read-only Strings.
 */
package com.RENREVIK.app.cashier.model.bean;

import java.util.List;

/**
 * 消息详情 (Api/Message/detail), 取 data.data 的第一项
 */
public class MsgDetail extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Null when the response omits it, so check for null and size before taking an item.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * update_time: 秒级时间戳; content: HTML
         */
        public static class DataBean {
            private String update_time;
            private String content;

            public String getUpdate_time() {
                return update_time;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
