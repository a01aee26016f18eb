/*
 * Maps the member list response, where data wraps a header with new and total member counts and an
 * inner list, also named data, with one DataBean per member. All values are Strings read through
 * getters only, and a missing list or count comes back null rather than empty or zero.
 */
package com.RENREVIK.app.cashier.model.bean;

import java.util.List;

/**
 * 会员列表 (Api/Member/index)
 */
public class MerchantMembersBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private String new_member;
        private String total_member;
        /**
         * This list shares the name data with the outer field, so a member is reached as
         * getData().getData().get(i).
         */
        private List<DataBean> data;

        public String getNew_member() {
            return new_member;
        }

        public String getTotal_member() {
            return total_member;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * status: "1" 已激活会员卡
         */
        public static class DataBean {
            private String memimg;
            private String nickname;
            private String memphone;
            private String status;
            private String expense;

            public String getMemimg() {
                return memimg;
            }

            public String getNickname() {
                return nickname;
            }

            public String getMemphone() {
                return memphone;
            }

            public String getStatus() {
                return status;
            }

            public String getExpense() {
                return expense;
            }
        }
    }
}
