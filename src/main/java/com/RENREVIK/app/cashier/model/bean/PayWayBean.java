/*
 * Maps the payment breakdown response used by the client and bill detail calls, where data carries
 * totals and a WeChat/Alipay split of amount and count. Unlike the other response beans, every
 * field here has a setter, so callers can fill or overwrite the values themselves. All values stay
 * Strings and must be parsed before any arithmetic.
 */
package com.RENREVIK.app.cashier.model.bean;

/**
 * 按支付方式(微信/支付宝)拆分的金额和笔数
 */
public class PayWayBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String total_price;
        private String total_num;
        /**
         * The channel amounts are separate fields, and nothing here checks that per_wei_price plus
         * per_ali_price equals total_price.
         */
        private String per_wei_price;
        private String per_ali_price;
        /**
         * The WeChat count is per_weixin_num while its amount is per_wei_price, so each name must
         * match its response key exactly as written.
         */
        private String per_weixin_num;
        private String per_ali_num;

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        public String getPer_wei_price() {
            return per_wei_price;
        }

        public void setPer_wei_price(String per_wei_price) {
            this.per_wei_price = per_wei_price;
        }

        public String getPer_ali_price() {
            return per_ali_price;
        }

        public void setPer_ali_price(String per_ali_price) {
            this.per_ali_price = per_ali_price;
        }

        public String getPer_weixin_num() {
            return per_weixin_num;
        }

        public void setPer_weixin_num(String per_weixin_num) {
            this.per_weixin_num = per_weixin_num;
        }

        public String getPer_ali_num() {
            return per_ali_num;
        }

        public void setPer_ali_num(String per_ali_num) {
            this.per_ali_num = per_ali_num;
        }
    }
}
