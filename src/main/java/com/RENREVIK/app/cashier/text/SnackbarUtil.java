/*
 * Shows Snackbars on a given view with a shared style. Both public methods pass the view's own
 * context into show, which lifts the bar by the bottom inset, paints a translucent black
 * background and uses white text.
 */
package com.RENREVIK.app.cashier.text;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.RENREVIK.app.cashier.R;

public class SnackbarUtil {
    public static void showLong(View view, String message) {
        show(view, message, Snackbar.LENGTH_LONG, view.getContext());
    }

    public static void showShort(View view, String message) {
        show(view, message, Snackbar.LENGTH_SHORT, view.getContext());
    }

    private static void show(View view, String message, int duration, Context context) {
        Snackbar snackbar = Snackbar.make(view, message, duration);
        View sView = snackbar.getView();
        // The cast requires the Snackbar's parent to supply margin layout params; otherwise a
        // ClassCastException is thrown here.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) sView.getLayoutParams();
        // This raises the bar above the bottom inset reported by ViewUtils, so system UI at the
        // bottom edge does not cover it.
        layoutParams.bottomMargin = ViewUtils.getBottomInset(context);
        sView.setLayoutParams(layoutParams);
        // The colour is ARGB: alpha 0xAA (170 of 255, about 67% opaque) over black.
        sView.setBackgroundColor(Color.parseColor("#aa000000"));
        // snackbar_text is the message TextView inside the design library's Snackbar layout.
        TextView snackbarContent = (TextView) sView.findViewById(R.id.snackbar_text);
        snackbarContent.setTextColor(Color.WHITE);
        snackbar.show();
    }
}
