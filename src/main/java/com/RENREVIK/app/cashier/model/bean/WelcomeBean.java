package com.RENREVIK.app.cashier.model.bean;

/**
 * 开屏广告 (start-image/{res})
 */
public class WelcomeBean extends BaseBean {
}
