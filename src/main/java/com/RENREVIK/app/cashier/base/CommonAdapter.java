/*
 * Adds shared context and resources fields to BaseAdapter; nothing here assigns them, so
 * subclasses must.
 */
package com.RENREVIK.app.cashier.base;

import android.content.Context;
import android.content.res.Resources;
import android.widget.BaseAdapter;

/**
 * ListView/GridView适配器基类, 子类在构造时设置context
 */
public abstract class CommonAdapter extends BaseAdapter {
    protected Context context;
    protected Resources resources;
}
