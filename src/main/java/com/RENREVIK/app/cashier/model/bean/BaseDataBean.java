/*
 * Adds a single string payload, data, to BaseBean.
 */
package com.RENREVIK.app.cashier.model.bean;

/**
 * data 为一段文字 (提示语或二维码内容)
 */
public class BaseDataBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
