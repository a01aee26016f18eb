/*
 * Response whose payload is one string nested two levels down, read as getData().getData().
 */
package com.RENREVIK.app.cashier.model.bean;

/**
 * 新增代理, data.data 为提示语
 */
public class AddDelegateBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String data;

        public String getData() {
            return data;
        }
    }
}
