/*
 * Holds a product's editable detail and converts spec data from a scanned-product lookup into the
 * same shapes. The data object carries identity, category and group, prices, stock, freight, five
 * image slots, three picture descriptions and two spec lists. The spec list gives each spec type
 * with its values, and the specifications list gives each combination with its own stock, price
 * and cost. The two static helpers copy scan results field by field into new beans, so scanned
 * data fills the same structures the detail uses.
 */
package com.RENREVIK.app.cashier.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑商品时的商品详情 (Api/Goods/goods_info)
 */
public class GoodDetailBean extends BaseBean {
    /**
     * Null until filled from a response, because the class never assigns it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 扫码查到的规格转换为商品详情的规格类型
     */
    public static List<DataBean.SpecBean> convertSpec(List<ScanGoodBean.DataBean.SpecBean> specs) {
        // Always returns a new, non-null list. Each scanned spec becomes a new SpecBean with the
        // same name and value, in input order.
        List<DataBean.SpecBean> result = new ArrayList<>();
        // A null input skips the loop and yields an empty list rather than null.
        if (specs != null) {
            for (ScanGoodBean.DataBean.SpecBean spec : specs) {
                DataBean.SpecBean bean = new DataBean.SpecBean();
                bean.setName(spec.getName());
                bean.setValue(spec.getValue());
                result.add(bean);
            }
        }
        return result;
    }

    /**
     * Copies each scanned combination's properties, quantity, price and cost into a new
     * SpecificationsBean, keeping input order. For example, two scanned combinations S+红 and M+红
     * give two beans in that order, and a null list gives an empty list.
     */
    public static List<DataBean.SpecificationsBean> convertSpecification(List<ScanGoodBean.DataBean.SpecificationsBean> specifications) {
        List<DataBean.SpecificationsBean> result = new ArrayList<>();
        if (specifications != null) {
            for (ScanGoodBean.DataBean.SpecificationsBean specification : specifications) {
                DataBean.SpecificationsBean bean = new DataBean.SpecificationsBean();
                bean.setProperties(specification.getProperties());
                bean.setQuantity(specification.getQuantity());
                bean.setPrice(specification.getPrice());
                bean.setCost(specification.getCost());
                result.add(bean);
            }
        }
        return result;
    }

    public static class DataBean {
        private String goods_id;
        private String goods_name;
        private String cat_id;
        private String cat_name;
        private String group_id;
        private String group_name;
        private String brand_name;
        private String bar_code;
        /**
         * Purchase and selling prices are both strings; parse them before comparing or summing.
         */
        private String buy_price;
        private String shop_price;
        /**
         * Stock is text, and each combination in specifications also carries its own quantity.
         */
        private String goods_number;
        private String freight;
        /**
         * Five fixed image slots rather than a list, so code that fills a grid reads them one at a
         * time.
         */
        private String goods_img1;
        private String goods_img2;
        private String goods_img3;
        private String goods_img4;
        private String goods_img5;
        /**
         * Three picture descriptions, kept apart from the image slots.
         */
        private String pic_desc1;
        private String pic_desc2;
        private String pic_desc3;
        /**
         * Spec types with their values. The combinations made from them are in specifications, and
         * nothing here keeps the two lists in step.
         */
        private List<SpecBean> spec;
        private List<SpecificationsBean> specifications;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getCat_id() {
            return cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getBar_code() {
            return bar_code;
        }

        public String getBuy_price() {
            return buy_price;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public String getFreight() {
            return freight;
        }

        public String getGoods_img1() {
            return goods_img1;
        }

        public String getGoods_img2() {
            return goods_img2;
        }

        public String getGoods_img3() {
            return goods_img3;
        }

        public String getGoods_img4() {
            return goods_img4;
        }

        public String getGoods_img5() {
            return goods_img5;
        }

        public String getPic_desc1() {
            return pic_desc1;
        }

        public String getPic_desc2() {
            return pic_desc2;
        }

        public String getPic_desc3() {
            return pic_desc3;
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
            /**
             * Values of one type, for example [S, M] for a size type. Nothing links them to the
             * combinations, so update both lists together when editing.
             */
            private List<String> value;

            public String getName() {
                return name;
            }

            /**
             * This setter, with setValue, lets convertSpec fill a new bean from scan data.
             */
            public void setName(String name) {
                this.name = name;
            }

            public List<String> getValue() {
                return value;
            }

            public void setValue(List<String> value) {
                this.value = value;
            }
        }

        /**
         * 一种规格组合: properties 为组合的规格值 (如 "S+红"), 及其库存、售价、进价
         */
        public static class SpecificationsBean {
            private String properties;
            private String quantity;
            private String price;
            private String cost;

            public String getProperties() {
                return properties;
            }

            /**
             * Stored as given, with no check of the combination format.
             */
            public void setProperties(String properties) {
                this.properties = properties;
            }

            public String getQuantity() {
                return quantity;
            }

            /**
             * Quantity, price and cost are strings like the rest of the bean, so empty or
             * non-numeric text passes through unchecked.
             */
            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCost() {
                return cost;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }
        }
    }
}
