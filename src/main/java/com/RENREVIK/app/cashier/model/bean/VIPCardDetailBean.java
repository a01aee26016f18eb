/*
 * Maps the full member card settings under data: the name and number, style, point rules, six
 * level fields, privileges, contact and activation options. Every value is a String with only a
 * getter, so numeric rules such as credits and discount arrive as text and must be parsed, and any
 * key the response omits stays null.
 */
package com.RENREVIK.app.cashier.model.bean;

/**
 * 会员卡详情 (Api/Member/get_memcard_info), 字段与新增/编辑会员卡时提交的字段同名
 */
public class VIPCardDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String merchant_name;
        private String cardname;
        private String cardnum;
        private String color;
        private String logoimg;
        /**
         * activate_credits, expense, expense_credits, credits_use and credits_discount are
         * independent Strings, and no check here ties one to another.
         */
        private String activate_credits;
        private String expense;
        private String expense_credits;
        private String credits_use;
        private String credits_discount;
        /**
         * level1 to level6 are six separate fields rather than a list, so code that walks the
         * levels must call each getter by name.
         */
        private String level1;
        private String level2;
        private String level3;
        private String level4;
        private String level5;
        private String level6;
        private String prerogative;
        private String service_phone;
        private String description;
        /**
         * The *_activate fields are kept as raw Strings, and the values that mark an option on or
         * off are not fixed here.
         */
        private String tel_activate;
        private String name_activate;
        private String bir_activate;

        public String getId() {
            return id;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public String getCardname() {
            return cardname;
        }

        public String getCardnum() {
            return cardnum;
        }

        public String getColor() {
            return color;
        }

        public String getLogoimg() {
            return logoimg;
        }

        public String getActivate_credits() {
            return activate_credits;
        }

        public String getExpense() {
            return expense;
        }

        public String getExpense_credits() {
            return expense_credits;
        }

        public String getCredits_use() {
            return credits_use;
        }

        public String getCredits_discount() {
            return credits_discount;
        }

        public String getLevel1() {
            return level1;
        }

        public String getLevel2() {
            return level2;
        }

        public String getLevel3() {
            return level3;
        }

        public String getLevel4() {
            return level4;
        }

        public String getLevel5() {
            return level5;
        }

        public String getLevel6() {
            return level6;
        }

        public String getPrerogative() {
            return prerogative;
        }

        public String getService_phone() {
            return service_phone;
        }

        public String getDescription() {
            return description;
        }

        public String getName_activate() {
            return name_activate;
        }

        public String getBir_activate() {
            return bir_activate;
        }
    }
}
