/*
 * Maps the store switch list, where data.name is a list of stores, each given as a phone number
 * and a name.
 */
package com.RENREVIK.app.cashier.model.bean;

import java.util.List;

/**
 * 可切换的门店 (Api/Public/store_down)
 */
public class MerchantShopBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Despite its name this field is a list of stores, not a single name, and it may be null.
         */
        private List<NameBean> name;

        public List<NameBean> getName() {
            return name;
        }

        public static class NameBean {
            private String user_phone;
            private String user_name;

            public String getUser_phone() {
                return user_phone;
            }

            public String getUser_name() {
                return user_name;
            }
        }
    }
}
