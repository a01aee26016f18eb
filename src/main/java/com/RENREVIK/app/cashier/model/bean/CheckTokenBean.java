/*
 * Holds a token check response. Its single data object describes the current account: role, id,
 * phone, voice setting, display name, cashier permissions and account state flags. Every value is
 * a string, so callers compare codes as text.
 */
package com.RENREVIK.app.cashier.model.bean;

/**
 * token 校验 (Api/Public/checkToken)
 */
public class CheckTokenBean extends BaseBean {
    /**
     * Stays null when the response has no data object, because nothing in this class assigns it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * role_id: "2" 代理, "3" 商户, "7" 收银员; auth_*: 收银员的权限, "1" 为有;
     * reset_pwd: "1" 需修改默认密码; is_open: "0" 未开通; status: 商户审核状态, "1" 通过
     */
    public static class DataBean {
        private String role_id;
        private String uid;
        private String user_phone;
        /**
         * Kept as an opaque string; this class defines no values for it.
         */
        private String voice_open;
        private String role_full_name;
        /**
         * Spelled auth_bill here, while the staff detail response reads the same permission as
         * auth_bile.
         */
        private String auth_bill;
        private String auth_report;
        private String auth_goods;
        private String auth_member;
        private String auth_coupon;
        private String reset_pwd;
        private String is_open;
        private String status;

        public String getRole_id() {
            return role_id;
        }

        public String getUid() {
            return uid;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public String getVoice_open() {
            return voice_open;
        }

        public String getRole_full_name() {
            return role_full_name;
        }

        public String getAuth_bill() {
            return auth_bill;
        }

        public String getAuth_report() {
            return auth_report;
        }

        public String getAuth_goods() {
            return auth_goods;
        }

        public String getAuth_member() {
            return auth_member;
        }

        public String getAuth_coupon() {
            return auth_coupon;
        }

        public String getReset_pwd() {
            return reset_pwd;
        }

        public String getIs_open() {
            return is_open;
        }

        public String getStatus() {
            return status;
        }
    }
}
