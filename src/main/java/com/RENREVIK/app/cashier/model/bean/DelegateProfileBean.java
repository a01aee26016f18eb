/*
 * Holds an agent's profile inside a two-level data wrapper. Each entry has an id, a name, a mode,
 * and a province, city, county and street address, all as strings.
 */
package com.RENREVIK.app.cashier.model.bean;

import java.util.List;

/**
 * 代理资料, 取 data.data 的第一项
 */
public class DelegateProfileBean extends BaseBean {
    /**
     * Read the profile through getData().getData().get(0). Either level may be null and the list
     * may be empty, so check both before indexing.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String agent_name;
            /**
             * An opaque string; this class defines none of its values.
             */
            private String agent_mode;
            private String province;
            private String city;
            private String county;
            private String address;

            public String getId() {
                return id;
            }

            public String getAgent_name() {
                return agent_name;
            }

            public String getAgent_mode() {
                return agent_mode;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getCounty() {
                return county;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
