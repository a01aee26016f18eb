/*
 * Holds the list of all spec types. Each one is a pair of strings, a_id and a_name.
 */
package com.RENREVIK.app.cashier.model.bean;

import java.util.List;

/**
 * 所有规格类型 (Api/Goods/attr)
 */
public class GoodSpecBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String a_id;
        private String a_name;

        public String getA_id() {
            return a_id;
        }

        public String getA_name() {
            return a_name;
        }
    }
}
