/*
 * Maps the member card summary: data gives the card's id, status, style (color and logo), a QR
 * code address and counts of cards drawn, activated and left. All values are Strings, so
 * cardstatus is compared as text such as "3", and the counts must be parsed before arithmetic.
 */
package com.RENREVIK.app.cashier.model.bean;

/**
 * 会员卡 (Api/Member/get_memcard)
 */
public class VIPCardBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * cardstatus 从 1 起 (3 可投放, 4 已激活); color 如 "color010"; desc 为审核状态说明
     */
    public static class DataBean {
        private String id;
        private String cardstatus;
        private String color;
        private String logoimg;
        private String show_qrcode_url;
        /**
         * drawnum, activate_num and remain are separate fields, and nothing here keeps them
         * consistent with one another.
         */
        private String drawnum;
        private String activate_num;
        private String remain;
        private String desc;

        public String getId() {
            return id;
        }

        public String getCardstatus() {
            return cardstatus;
        }

        public String getColor() {
            return color;
        }

        public String getLogoimg() {
            return logoimg;
        }

        public String getShow_qrcode_url() {
            return show_qrcode_url;
        }

        public String getDrawnum() {
            return drawnum;
        }

        public String getActivate_num() {
            return activate_num;
        }

        public String getRemain() {
            return remain;
        }

        public String getDesc() {
            return desc;
        }
    }
}
