/*
 * Maps the trend chart response for both the agent and merchant endpoints; data holds only the two
 * chart page addresses, each null if absent.
 */
package com.RENREVIK.app.cashier.model.bean;

/**
 * 经营趋势 (Api/Agentnews/excel_detail, Api/Shopnews/excel_detail), tab1/tab2 为图表页面地址
 */
public class TrendReportBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String tab1;
        private String tab2;

        public String getTab1() {
            return tab1;
        }

        public String getTab2() {
            return tab2;
        }
    }
}
