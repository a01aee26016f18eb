/*
 * Holds one page of the staff list. The outer data object wraps a second data list, and each entry
 * has an id, a name and a phone number, all strings read through getters only.
 */
package com.RENREVIK.app.cashier.model.bean;

import java.util.List;

/**
 * 员工列表 (分页)
 */
public class CashierBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Callers reach the entries through getData().getData(). Nothing in this class assigns
         * either level, so either one can be null.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String user_name;
            private String user_phone;

            public String getId() {
                return id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUser_phone() {
                return user_phone;
            }
        }
    }
}
