/*
 * Holds one page of a client's transactions grouped by time. Each row gives a time label, an
 * amount total and a count, all as strings.
 */
package com.RENREVIK.app.cashier.model.bean;

import java.util.List;

/**
 * 客户按时间的交易明细 (分页)
 */
public class DealDetailBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as raw text; this class fixes no date format.
         */
        private String time;
        private String total_price;
        private String total_num;

        public String getTime() {
            return time;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getTotal_num() {
            return total_num;
        }
    }
}
