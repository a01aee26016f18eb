/*
 * Maps the barcode lookup response: data gives the product's name, category, brand and barcode,
 * plus two lists. spec lists each spec type with its values, and specifications lists each value
 * combination with its stock, price and cost. These lists have the same shape as the local
 * SpecBean and PriceStockBean beans, with properties written in the same form as specDesc, such as
 * "S+红".
 */
package com.RENREVIK.app.cashier.model.bean;

import java.util.List;

/**
 * 按条码查商品 (Api/Goods/barcode)
 */
public class ScanGoodBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String goods_name;
        private String cat_id;
        private String cat_name;
        private String brand_name;
        private String bar_code;
        /**
         * May be null if the response omits it, so check before iterating.
         */
        private List<SpecBean> spec;
        /**
         * Each entry's quantity corresponds to stock in PriceStockBean, and its properties to
         * specDesc.
         */
        private List<SpecificationsBean> specifications;

        public String getGoods_name() {
            return goods_name;
        }

        public String getCat_id() {
            return cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getBar_code() {
            return bar_code;
        }

        public List<SpecBean> getSpec() {
            return spec;
        }

        public List<SpecificationsBean> getSpecifications() {
            return specifications;
        }

        /**
         * name: 规格类型名, value: 该类型的规格值
         */
        public static class SpecBean {
            private String name;
            private List<String> value;

            public String getName() {
                return name;
            }

            public List<String> getValue() {
                return value;
            }
        }

        /**
         * 一种规格组合: properties 为组合的规格值 (如 "S+红"), 及其库存、售价、进价
         */
        public static class SpecificationsBean {
            private String properties;
            /**
             * All four values are Strings, so quantity, price and cost must be parsed before any
             * arithmetic.
             */
            private String quantity;
            private String price;
            private String cost;

            public String getProperties() {
                return properties;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getPrice() {
                return price;
            }

            public String getCost() {
                return cost;
            }
        }
    }
}
