/*
 * Maps the barcode payment response, which has two result levels: the inner code sits in data, and
 * data.data carries the amount, channel, pay time and remark.
 */
package com.RENREVIK.app.cashier.model.bean;

/**
 * 扫码收款 (Api/Pay/barcode_pay), 外层和 data 的 code 都为 "success" 才算收款成功
 */
public class ScanPayBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * A String, null when absent, so compare it as "success".equals(code) to avoid a
         * NullPointerException.
         */
        private String code;
        private DataBean data;

        public String getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * paystyle_id 从 1 起; paytime: 秒级时间戳; remark: 交易单号
         */
        public static class DataBean {
            private String price;
            private String paystyle_id;
            private String paytime;
            private String remark;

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
}
