/*
 * Holds the product group list. Each group has an id, a name and a product count, all strings,
 * with setters so entries can be built or changed locally.
 */
package com.RENREVIK.app.cashier.model.bean;

import java.util.List;

/**
 * 商品分组 (Api/Goods/group_list)
 */
public class GroupBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String group_id;
        private String group_name;
        /**
         * The count is text; parse it before doing arithmetic, and expect null when the response
         * omits it.
         */
        private String goods_number;

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
        }
    }
}
