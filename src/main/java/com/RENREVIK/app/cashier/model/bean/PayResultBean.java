/*
 * Maps the QR payment poll result: data holds the status, amount, pay channel, pay time and
 * remark, all as read-only Strings.
 */
package com.RENREVIK.app.cashier.model.bean;

/**
 * 二维码收款结果 (Api/Pay/find_pay)
 */
public class PayResultBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * status: "0" 待支付, "1" 已支付; paystyle_id 从 1 起; paytime: 秒级时间戳; remark: 交易单号
     */
    public static class DataBean {
        /**
         * Compared as text, so callers must check for "1" rather than the number 1, and it is null
         * when the response has no status.
         */
        private String status;
        private String price;
        private String paystyle_id;
        private String paytime;
        private String remark;

        public String getStatus() {
            return status;
        }

        public String getPrice() {
            return price;
        }

        public String getPaystyle_id() {
            return paystyle_id;
        }

        public String getPaytime() {
            return paytime;
        }

        public String getRemark() {
            return remark;
        }
    }
}
