/*
 * Maps the register response, whose userInfo holds the new account's uid; userInfo is null when
 * the response lacks it.
 */
package com.RENREVIK.app.cashier.model.bean;

/**
 * 注册 (api/Public/register)
 */
public class RegisterBean extends BaseBean {
    private UserInfoBean userInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static class UserInfoBean {
        private String uid;

        public String getUid() {
            return uid;
        }
    }
}
