/*
 * Wraps a response whose data object holds only the merchant logo URL, as a string.
 */
package com.RENREVIK.app.cashier.model.bean;

/**
 * 商户 logo
 */
public class CouponLogoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String logo_url;

        public String getLogo_url() {
            return logo_url;
        }
    }
}
