/*
 * Holds the home screen income summary: a total amount and a transaction count, both strings.
 */
package com.RENREVIK.app.cashier.model.bean;

/**
 * 首页收入统计 (Api/shopnews/service, 代理为 AgentApis.fetchHomeData)
 */
public class HomeDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String total_price;
        /**
         * The count is text; parse it before arithmetic, and expect null when it is absent.
         */
        private String total_num;

        public String getTotal_price() {
            return total_price;
        }

        public String getTotal_num() {
            return total_num;
        }
    }
}
