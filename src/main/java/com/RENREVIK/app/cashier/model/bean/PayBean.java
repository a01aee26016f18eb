package com.RENREVIK.app.cashier.model.bean;

/**
 * 收款二维码 (Api/Pay/get_card), data 为二维码内容
 */
public class PayBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
