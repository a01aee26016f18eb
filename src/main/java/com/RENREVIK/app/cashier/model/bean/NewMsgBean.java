/*
 * Maps the unread check as one int flag under data, and a missing flag reads as 0.
 */
package com.RENREVIK.app.cashier.model.bean;

/**
 * 未读消息 (Api/Message/new_message)
 */
public class NewMsgBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int is_read;

        public int getIs_read() {
            return is_read;
        }
    }
}
