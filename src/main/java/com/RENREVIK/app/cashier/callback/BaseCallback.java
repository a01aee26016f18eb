/*
 * Marker view type that adds nothing to BaseView; QueryCallback presenters drive it.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;

public interface BaseCallback extends BaseView {
}
