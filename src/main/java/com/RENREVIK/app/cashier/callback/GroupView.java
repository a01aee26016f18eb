/*
 * Adds no members beyond BaseView; it is GroupPresenter's view type.
 */
package com.RENREVIK.app.cashier.callback;

import com.RENREVIK.app.cashier.base.BaseView;

public interface GroupView extends BaseView {
}
