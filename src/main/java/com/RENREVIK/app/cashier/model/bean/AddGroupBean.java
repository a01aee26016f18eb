/*
 * Response carrying the new group's id as text, read as getData().getGroup_id().
 */
package com.RENREVIK.app.cashier.model.bean;

/**
 * 新增分组 (Api/Goods/add_group), 返回新分组的 id
 */
public class AddGroupBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String group_id;

        public String getGroup_id() {
            return group_id;
        }
    }
}
