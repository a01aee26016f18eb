/*
 * Holds one bill's detail and makes it Parcelable so it can be handed to another Android
 * component. writeToParcel and the Parcel constructor move the seven strings in one fixed order,
 * so both must change together.
 */
package com.RENREVIK.app.cashier.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商户流水详情 (Api/shopnews/coin_detail)
 */
public class MerchantBillDetailBean extends BaseBean {
    /**
     * Null until filled, because the class never assigns it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * paytime: 秒级时间戳; remark: 交易单号 (退款时回传)
     */
    public static class DataBean implements Parcelable {
        private String price;
        private String paytime;
        private String remark;
        private String checker_name;
        private String paystyle_id;
        private String status;
        /**
         * The refunded amount as text, kept next to price so callers can compare the two after
         * parsing.
         */
        private String price_back;

        public DataBean() {
        }

        /**
         * Reads price, paytime, remark, checker_name, paystyle_id, status and price_back in that
         * order, matching writeToParcel. A mismatch would shift every later field into the wrong
         * slot.
         */
        protected DataBean(Parcel in) {
            price = in.readString();
            paytime = in.readString();
            remark = in.readString();
            checker_name = in.readString();
            paystyle_id = in.readString();
            status = in.readString();
            price_back = in.readString();
        }

        /**
         * The static CREATOR that Android uses to rebuild the bean from a Parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getPrice() {
            return price;
        }

        public String getPaytime() {
            return paytime;
        }

        public String getRemark() {
            return remark;
        }

        public String getChecker_name() {
            return checker_name;
        }

        public String getPaystyle_id() {
            return paystyle_id;
        }

        public String getStatus() {
            return status;
        }

        public String getPrice_back() {
            return price_back;
        }

        @Override
        public int describeContents() {
            // Zero, because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Keep this order identical to the Parcel constructor; a field added here must be read
            // back at the same position.
            dest.writeString(price);
            dest.writeString(paytime);
            dest.writeString(remark);
            dest.writeString(checker_name);
            dest.writeString(paystyle_id);
            dest.writeString(status);
            dest.writeString(price_back);
        }
    }
}
