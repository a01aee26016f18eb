/*
 * Maps the table-card response: data gives a number and a barcode image, both read-only Strings
 * that are null if absent.
 */
package com.RENREVIK.app.cashier.model.bean;

/**
 * 台签 (Api/Shopnews/cart)
 */
public class TaiQianBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String no_number;
        private String barcode_img;

        public String getNo_number() {
            return no_number;
        }

        public String getBarcode_img() {
            return barcode_img;
        }
    }
}
