/*
 * Holds one coupon's full detail: its identity, look, price fields, service phone, validity window
 * and a nested usage count object. Every value, counts and timestamps included, is a string, so
 * any arithmetic or date handling happens in the caller after parsing.
 */
package com.RENREVIK.app.cashier.model.bean;

/**
 * 优惠券详情
 */
public class CouponDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String card;
        private String title;
        /**
         * This class gives no meaning to status, so callers must map its values themselves.
         */
        private String status;
        private String color;
        private String logo_url;
        /**
         * Both prices are kept as text; parse them before comparing or computing.
         */
        private String de_price;
        private String total_price;
        private String service_phone;
        /**
         * This class fixes no format for the two timestamps. The coupon list bean records
         * yyyy-MM-dd for fields with the same names.
         */
        private String begin_timestamp;
        private String end_timestamp;
        /**
         * Holds the issued, used and remaining counts. It is null when the response leaves it out,
         * so check it before reading any count.
         */
        private QuantityBean quantity;

        public String getCard() {
            return card;
        }

        public String getTitle() {
            return title;
        }

        public String getStatus() {
            return status;
        }

        public String getColor() {
            return color;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public String getDe_price() {
            return de_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getService_phone() {
            return service_phone;
        }

        public String getBegin_timestamp() {
            return begin_timestamp;
        }

        public String getEnd_timestamp() {
            return end_timestamp;
        }

        public QuantityBean getQuantity() {
            return quantity;
        }

        public static class QuantityBean {
            private String quantity_get;
            private String quantity_use;
            /**
             * Stored as its own field rather than worked out from the other two, and no relation
             * between the three counts is enforced here.
             */
            private String quantity_remain;

            public String getQuantity_get() {
                return quantity_get;
            }

            public String getQuantity_use() {
                return quantity_use;
            }

            public String getQuantity_remain() {
                return quantity_remain;
            }
        }
    }
}
