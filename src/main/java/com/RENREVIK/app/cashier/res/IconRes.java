/*
 * Holds public static copies of mipmap ids so that ViewUtils.getDrawableResId can fetch an icon by
 * the name ic_c plus a suffix, without a hand-written mapping.
 */
package com.RENREVIK.app.cashier.res;

import com.RENREVIK.app.cashier.R;

/**
 * 按名称反射取的优惠券颜色图标 (ViewUtils.getDrawableResId): 颜色"ColorXXX"对应ic_cXXX, 与AppConstants.channelIcons相同
 */
public final class IconRes {
    /**
     * Renaming any field breaks lookups by name, which then return 0.
     */
    public static final int ic_c010 = R.mipmap.ic_c010;
    public static final int ic_c020 = R.mipmap.ic_c020;
    public static final int ic_c030 = R.mipmap.ic_c030;
    public static final int ic_c040 = R.mipmap.ic_c040;
    public static final int ic_c050 = R.mipmap.ic_c050;
    public static final int ic_c060 = R.mipmap.ic_c060;
    public static final int ic_c070 = R.mipmap.ic_c070;
    public static final int ic_c080 = R.mipmap.ic_c080;
    public static final int ic_c090 = R.mipmap.ic_c090;
    public static final int ic_c100 = R.mipmap.ic_c100;
}
