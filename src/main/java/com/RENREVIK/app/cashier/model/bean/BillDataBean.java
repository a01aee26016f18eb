/*
 * List response of bill summaries, one DataBean per entry, alongside the common code and msg from
 * BaseBean.
 */
package com.RENREVIK.app.cashier.model.bean;

import java.util.List;

/**
 * 代理端流水
 */
public class BillDataBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * role_id: "3" 商户, "2" 代理; paytime 为日期文字, 原样显示并回传
     */
    public static class DataBean {
        private String id;
        /**
         * Kept as a string, so checks compare text values such as "3", not numbers.
         */
        private String role_id;
        private String user_name;
        private String paytime;
        private String week;
        /**
         * Totals arrive as text, so any arithmetic needs a parse first, and that parse fails on
         * empty or non-numeric values.
         */
        private String total_price;
        private String total_num;

        public String getId() {
            return id;
        }

        public String getRole_id() {
            return role_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getPaytime() {
            return paytime;
        }

        public String getWeek() {
            return week;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getTotal_num() {
            return total_num;
        }
    }
}
