/*
 * Maps the update check response, where data is a list of releases, each with a version code,
 * name, download address and change log.
 */
package com.RENREVIK.app.cashier.model.bean;

import java.util.List;

/**
 * 版本更新 (Api/App/app_update), 取 data 的第一项
 */
public class VersionBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A String, so it must be parsed before any numeric comparison with another version code.
         */
        private String versionCode;
        private String versionName;
        private String apk_url;
        private String change_log;

        public String getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getApk_url() {
            return apk_url;
        }

        public String getChange_log() {
            return change_log;
        }
    }
}
