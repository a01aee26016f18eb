/*
 * Adds no members of its own; everything it offers comes from BaseView.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;

public interface LoadingView extends BaseView {
}
