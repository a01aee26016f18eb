/*
 * Generic callback that passes a view, an item of type T and its position.
 */
package com.RENREVIK.app.cashier.callback2;

import android.view.View;

public interface ItemCallback<T> {

    void onItemAction(View view, T item, int position);
}
