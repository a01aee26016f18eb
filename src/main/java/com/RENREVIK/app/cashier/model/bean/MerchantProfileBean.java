/*
 * Maps the merchant profile response, where data is an object wrapping a list, also named data,
 * that carries the profile entries. No getter supplies a default, so callers must check both
 * levels for null and the list for size before reading an item. The address arrives split across
 * province, city, county and address.
 */
package com.RENREVIK.app.cashier.model.bean;

import java.util.List;

/**
 * 商户资料, 取 data.data 的第一项
 */
public class MerchantProfileBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Null when the response omits the list, and get(0) on an empty list throws
         * IndexOutOfBoundsException.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String merchant_name;
            /**
             * account_type and industry are kept as raw Strings, and nothing in this class maps
             * them to labels.
             */
            private String account_type;
            private String industry;
            private String province;
            private String city;
            private String county;
            private String address;
            private String contracted_agents;
            private String referrer_contact;

            public String getId() {
                return id;
            }

            public String getMerchant_name() {
                return merchant_name;
            }

            public String getAccount_type() {
                return account_type;
            }

            public String getIndustry() {
                return industry;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getCounty() {
                return county;
            }

            public String getAddress() {
                return address;
            }

            public String getContracted_agents() {
                return contracted_agents;
            }

            public String getReferrer_contact() {
                return referrer_contact;
            }
        }
    }
}
