/*
 * Holds one staff member's details as a list. Each entry has the member's identity and five
 * permission flags, each a string.
 */
package com.RENREVIK.app.cashier.model.bean;

import java.util.List;

/**
 * 员工详情, 取 data 的第一项
 */
public class CashierDetailBean extends BaseBean {
    /**
     * Nothing here checks the list size. A caller that reads the first entry must handle a null or
     * empty list itself.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * auth_bile 为流水权限 (设置权限时提交为 auth_bill), 其余同名; "1" 为有权限
     */
    public static class DataBean {
        /**
         * All eight fields are plain strings with getters only. Compare the permission flags as
         * text, not as numbers.
         */
        private String id;
        private String user_name;
        private String user_phone;
        private String auth_bile;
        private String auth_report;
        private String auth_goods;
        private String auth_member;
        private String auth_coupon;

        public String getId() {
            return id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public String getAuth_bile() {
            return auth_bile;
        }

        public String getAuth_report() {
            return auth_report;
        }

        public String getAuth_goods() {
            return auth_goods;
        }

        public String getAuth_member() {
            return auth_member;
        }

        public String getAuth_coupon() {
            return auth_coupon;
        }
    }
}
