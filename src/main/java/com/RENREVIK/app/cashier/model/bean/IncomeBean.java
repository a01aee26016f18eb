/*
 * Keeps the home screen income and transaction figures for four periods in one shared, mutable
 * object. Callers get it through getInstance and then set or read each string field directly. A
 * value set by one caller is seen by every later reader until it is overwritten.
 */
package com.RENREVIK.app.cashier.model.bean;

/**
 * 首页四个时段(今日/昨日/本周/本月)的收入和笔数, 全局一份
 */
public class IncomeBean {
    /**
     * Created on the first getInstance call and then held in this static field for as long as the
     * class stays loaded.
     */
    private static IncomeBean instance;

    /**
     * All eight fields start as null, so a screen that reads before any setter runs gets null, not
     * "0".
     */
    private String income_today;
    private String transactions_today;
    private String income_yesterday;
    private String transactions_yesterday;
    private String income_week;
    private String transactions_week;
    private String income_month;
    private String transactions_month;

    public static IncomeBean getInstance() {
        // The first call creates the object and later calls return the same one, so fields set
        // earlier are still there.
        if (instance == null) {
            instance = new IncomeBean();
        }
        return instance;
    }

    public String getIncome_today() {
        return income_today;
    }

    /**
     * Each setter simply replaces the stored string. Nothing checks the format, so callers must
     * store amounts and counts as display-ready text.
     */
    public void setIncome_today(String income_today) {
        this.income_today = income_today;
    }

    public String getTransactions_today() {
        return transactions_today;
    }

    public void setTransactions_today(String transactions_today) {
        this.transactions_today = transactions_today;
    }

    public String getIncome_yesterday() {
        return income_yesterday;
    }

    public void setIncome_yesterday(String income_yesterday) {
        this.income_yesterday = income_yesterday;
    }

    public String getTransactions_yesterday() {
        return transactions_yesterday;
    }

    public void setTransactions_yesterday(String transactions_yesterday) {
        this.transactions_yesterday = transactions_yesterday;
    }

    public String getIncome_week() {
        return income_week;
    }

    public void setIncome_week(String income_week) {
        this.income_week = income_week;
    }

    public String getTransactions_week() {
        return transactions_week;
    }

    public void setTransactions_week(String transactions_week) {
        this.transactions_week = transactions_week;
    }

    public String getIncome_month() {
        return income_month;
    }

    public void setIncome_month(String income_month) {
        this.income_month = income_month;
    }

    public String getTransactions_month() {
        return transactions_month;
    }

    public void setTransactions_month(String transactions_month) {
        this.transactions_month = transactions_month;
    }
}
