/*
 * Maps the message list response as data.data, a list of messages with id, title, time and read
 * flag. is_read is the only int field and the only field with a setter, so a screen can mark a
 * message read locally without reloading the list.
 */
package com.RENREVIK.app.cashier.model.bean;

import java.util.List;

/**
 * 消息列表 (Api/Message/index)
 */
public class MsgBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * create_time: 秒级时间戳; is_read: 1 已读
         */
        public static class DataBean {
            private String id;
            private String title;
            private String create_time;
            /**
             * Being an int rather than a String, a missing value reads as 0, not the 1 that means
             * read.
             */
            private int is_read;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getIs_read() {
                return is_read;
            }

            public void setIs_read(int is_read) {
                this.is_read = is_read;
            }
        }
    }
}
