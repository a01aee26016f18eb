/*
 * Maps the merchant report response: data holds two chart page addresses plus totals and a
 * per-channel split of amounts and counts. Every field is a private String with only a getter, so
 * only reflection, such as a JSON parser, can fill it, and callers must parse the numbers
 * themselves.
 */
package com.RENREVIK.app.cashier.model.bean;

/**
 * 商户数据报表 (Api/Shopnews/excel), tab1/tab2 为金额/笔数图表页面地址
 */
public class MerchantDataReportBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String tab1;
        private String tab2;
        private String total_price;
        private String total_num;
        /**
         * The amount field is per_wei_price while the matching count is per_weixin_num, so the two
         * names for one channel differ and each must match its response key as written.
         */
        private String per_wei_price;
        private String per_ali_price;
        private String per_weixin_num;
        private String per_ali_num;

        public String getTab1() {
            return tab1;
        }

        public String getTab2() {
            return tab2;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getTotal_num() {
            return total_num;
        }

        public String getPer_wei_price() {
            return per_wei_price;
        }

        public String getPer_ali_price() {
            return per_ali_price;
        }

        public String getPer_weixin_num() {
            return per_weixin_num;
        }

        public String getPer_ali_num() {
            return per_ali_num;
        }
    }
}
