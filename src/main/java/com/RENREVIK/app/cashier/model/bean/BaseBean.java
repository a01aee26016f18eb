package com.RENREVIK.app.cashier.model.bean;

/**
 * 接口返回的公共部分: code ("success" 为成功) 和 msg
 */
public class BaseBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
