/*
 * Holds one page of an agent's clients as a flat list. Each entry has an id, a role marker, a name
 * and a phone number, all strings.
 */
package com.RENREVIK.app.cashier.model.bean;

import java.util.List;

/**
 * 代理的客户列表 (分页)
 */
public class ClientBean extends BaseBean {
    /**
     * A flat list with no second data level, unlike the paged staff list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * role_id: "3" 商户, "2" 代理
     */
    public static class DataBean {
        private String id;
        private String role_id;
        private String user_name;
        private String user_phone;

        public String getId() {
            return id;
        }

        public String getRole_id() {
            return role_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_phone() {
            return user_phone;
        }
    }
}
