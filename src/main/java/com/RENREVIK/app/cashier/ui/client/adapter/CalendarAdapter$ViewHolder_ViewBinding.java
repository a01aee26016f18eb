/*
 * Butter Knife binding for one calendar row holder: the constructor finds the date TextView in the
 * row view and throws if it is missing or is not a TextView, and unbind clears the field once and
 * throws on a second call.
 */
package com.RENREVIK.app.cashier.ui.client.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;

public class CalendarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarAdapter.ViewHolder target;

  public CalendarAdapter$ViewHolder_ViewBinding(CalendarAdapter.ViewHolder target, View source) {
    this.target = target;

    target.dateTv_item_calendar = Utils.findRequiredViewAsType(source, R.id.dateTv_item_calendar, "field 'dateTv_item_calendar'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv_item_calendar = null;
  }
}
