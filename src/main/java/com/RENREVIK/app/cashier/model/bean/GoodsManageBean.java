/*
 * Holds one page of products inside a two-level data wrapper. Each product has an id, a name, a
 * first image, a price, stock and sales. Entries are Parcelable so a product can be passed between
 * Android components. writeToParcel and the Parcel constructor must write and read the same six
 * strings in the same order.
 */
package com.RENREVIK.app.cashier.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 商品列表 (Api/Goods/goods_list)
 */
public class GoodsManageBean extends BaseBean {
    /**
     * Reach the products through getData().getData(); either level can be null, since this class
     * never assigns them.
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

        public static class DataBean implements Parcelable {
            private String goods_id;
            private String goods_name;
            private String goods_img1;
            private String shop_price;
            private String goods_number;
            private String sales;

            /**
             * The empty constructor is kept next to the Parcel one so the class still has a
             * no-argument constructor.
             */
            public DataBean() {
            }

            /**
             * Reads the fields in the exact order writeToParcel writes them: id, name, image,
             * price, stock, sales. Swapping two lines would silently put, for example, the price
             * into the name.
             */
            protected DataBean(Parcel in) {
                goods_id = in.readString();
                goods_name = in.readString();
                goods_img1 = in.readString();
                shop_price = in.readString();
                goods_number = in.readString();
                sales = in.readString();
            }

            /**
             * Android looks up this static CREATOR field to rebuild entries from a Parcel, and
             * newArray serves typed array creation.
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

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_img1() {
                return goods_img1;
            }

            public String getShop_price() {
                return shop_price;
            }

            public String getGoods_number() {
                return goods_number;
            }

            public String getSales() {
                return sales;
            }

            @Override
            public int describeContents() {
                // Zero means the parcel holds no special objects such as file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order must match the Parcel constructor. A new field has to be added
                // at the same position in both.
                dest.writeString(goods_id);
                dest.writeString(goods_name);
                dest.writeString(goods_img1);
                dest.writeString(shop_price);
                dest.writeString(goods_number);
                dest.writeString(sales);
            }
        }
    }
}
