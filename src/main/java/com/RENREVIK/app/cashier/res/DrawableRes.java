/*
 * Exposes mipmap resource ids as public static int fields so that ViewUtils.getDrawableResId can
 * find one by field name at run time, with no switch or map to maintain. There are two parallel
 * sets with the same numeric suffixes, one prefixed ic_vip_ and one ic_coupon_, so a single suffix
 * picks the matching image in either set.
 */
package com.RENREVIK.app.cashier.res;

import com.RENREVIK.app.cashier.R;

/**
 * 按名称反射取的背景图 (ViewUtils.getDrawableResId): 颜色"ColorXXX"对应会员卡ic_vip_XXX和优惠券ic_coupon_XXX
 */
public final class DrawableRes {
    /**
     * Each field must stay public and keep its exact name, because getField finds only public
     * fields and a renamed or missing one makes the lookup return 0.
     */
    public static final int ic_vip_010 = R.mipmap.ic_vip_010;
    public static final int ic_vip_020 = R.mipmap.ic_vip_020;
    public static final int ic_vip_030 = R.mipmap.ic_vip_030;
    public static final int ic_vip_040 = R.mipmap.ic_vip_040;
    public static final int ic_vip_050 = R.mipmap.ic_vip_050;
    public static final int ic_vip_060 = R.mipmap.ic_vip_060;
    public static final int ic_vip_070 = R.mipmap.ic_vip_070;
    public static final int ic_vip_080 = R.mipmap.ic_vip_080;
    public static final int ic_vip_090 = R.mipmap.ic_vip_090;
    public static final int ic_vip_100 = R.mipmap.ic_vip_100;
    public static final int ic_coupon_010 = R.mipmap.ic_coupon_010;
    public static final int ic_coupon_020 = R.mipmap.ic_coupon_020;
    public static final int ic_coupon_030 = R.mipmap.ic_coupon_030;
    public static final int ic_coupon_040 = R.mipmap.ic_coupon_040;
    public static final int ic_coupon_050 = R.mipmap.ic_coupon_050;
    public static final int ic_coupon_060 = R.mipmap.ic_coupon_060;
    public static final int ic_coupon_070 = R.mipmap.ic_coupon_070;
    public static final int ic_coupon_080 = R.mipmap.ic_coupon_080;
    public static final int ic_coupon_090 = R.mipmap.ic_coupon_090;
    public static final int ic_coupon_100 = R.mipmap.ic_coupon_100;
}
