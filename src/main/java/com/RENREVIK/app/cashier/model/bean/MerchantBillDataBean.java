/*
 * Holds one page of merchant or cashier bills as a flat list. Each row has an id, an amount,
 * status and pay style codes, a remark and a pay time.
 */
package com.RENREVIK.app.cashier.model.bean;

import java.util.List;

/**
 * 商户/收银员流水 (Api/shopnews/coin, Api/shopnews/customer_coin)
 */
public class MerchantBillDataBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * status 从 1 起 (1 已支付, 2/3/4 退款相关); paystyle_id 从 1 起; paytime: 秒级时间戳
     */
    public static class DataBean {
        private String id;
        /**
         * The amount is text; parse it before summing.
         */
        private String price;
        private String status;
        private String paystyle_id;
        private String remark;
        /**
         * Given in seconds, so multiply by 1000 before building a millisecond-based date. For
         * example, "100" becomes 100000.
         */
        private String paytime;

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getStatus() {
            return status;
        }

        public String getPaystyle_id() {
            return paystyle_id;
        }

        public String getRemark() {
            return remark;
        }

        public String getPaytime() {
            return paytime;
        }
    }
}
