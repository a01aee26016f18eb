/*
 * Holds a coupon list as a flat array. Each entry gives one coupon's identity, review state, three
 * placement flags, color key, price, text and validity dates. The class only exposes getters, so
 * callers interpret every code and date string.
 */
package com.RENREVIK.app.cashier.model.bean;

import java.util.List;

/**
 * 优惠券列表
 */
public class CouponsBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * card: 优惠券编号; date_status: "1" 审核中, "2" 已生效, "3" 已失效;
     * is_barcode/is_cashier/is_auto: "1" 已投放; color 如 "color010"; begin/end_timestamp: "yyyy-MM-dd"
     */
    public static class DataBean {
        private String card;
        private String title;
        /**
         * Separate from date_status. This class defines no values for status, so keep the two
         * fields apart when mapping states.
         */
        private String status;
        private String date_status;
        private String is_barcode;
        private String is_cashier;
        private String is_auto;
        /**
         * A key name rather than a color value, so callers must map it to an actual color.
         */
        private String color;
        /**
         * The price is text; parse it before computing totals.
         */
        private String de_price;
        /**
         * Free text with no format fixed by this class.
         */
        private String content;
        private String begin_timestamp;
        private String end_timestamp;

        public String getCard() {
            return card;
        }

        public String getTitle() {
            return title;
        }

        public String getStatus() {
            return status;
        }

        public String getDate_status() {
            return date_status;
        }

        public String getIs_barcode() {
            return is_barcode;
        }

        public String getIs_cashier() {
            return is_cashier;
        }

        public String getIs_auto() {
            return is_auto;
        }

        public String getColor() {
            return color;
        }

        public String getDe_price() {
            return de_price;
        }

        public String getContent() {
            return content;
        }

        public String getBegin_timestamp() {
            return begin_timestamp;
        }

        public String getEnd_timestamp() {
            return end_timestamp;
        }
    }
}
