/*
 * Holds a two-level category tree. Each top entry has a name and a child list, and each child has
 * an id and a name.
 */
package com.RENREVIK.app.cashier.model.bean;

import java.util.List;

/**
 * 商品分类 (Api/Goods/category), 两级
 */
public class GoodCategoryBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String cat_name;
        /**
         * Only the children carry an id here; the parent entry has a name only. The list is null
         * if the response omits it.
         */
        private List<ChildBean> child;

        public String getCat_name() {
            return cat_name;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public static class ChildBean {
            private String cat_id;
            private String cat_name;

            public String getCat_id() {
                return cat_id;
            }

            /**
             * The children have setters, so they can also be built or changed locally, not only
             * read from a response.
             */
            public void setCat_id(String cat_id) {
                this.cat_id = cat_id;
            }

            public String getCat_name() {
                return cat_name;
            }

            public void setCat_name(String cat_name) {
                this.cat_name = cat_name;
            }
        }
    }
}
