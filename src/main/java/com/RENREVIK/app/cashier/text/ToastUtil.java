/*
 * Shows toasts with a custom layout held 32dp above the bottom of the screen. The static entry
 * points share one lazily created instance bound to the application context. Each call stores the
 * message, then builds a fresh Toast of the requested length and shows it. Resource-id overloads
 * resolve the string through the application before showing it.
 */
package com.RENREVIK.app.cashier.text;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.RENREVIK.app.cashier.CApp;
import com.RENREVIK.app.cashier.R;

public class ToastUtil {
    private Context context;
    private String message;
    private Toast toast;

    /**
     * This is created on first use with the application context rather than an activity, so it
     * never ties a toast to an activity's lifetime.
     */
    private static ToastUtil instance;

    public static void showLong(int resId) {
        showLong(CApp.getInstance().getString(resId));
    }

    public static void showLong(String message) {
        if (instance == null) {
            instance = new ToastUtil(CApp.getInstance());
        }
        // The order matters: the message must be set before the toast is built, because the build
        // step copies the current message into the new view.
        instance.setMessage(message);
        instance.buildLongToast().show();
    }

    public static void showShort(String message) {
        if (instance == null) {
            instance = new ToastUtil(CApp.getInstance());
        }
        instance.setMessage(message);
        instance.buildShortToast().show();
    }

    public static void showShort(int resId) {
        if (instance == null) {
            instance = new ToastUtil(CApp.getInstance());
        }

        instance.setMessage(CApp.getInstance().getString(resId));
        instance.buildShortToast().show();
    }

    public ToastUtil(Context context) {
        this.context = context;
    }

    public Toast buildLongToast() {
        View inflate = View.inflate(context, R.layout.dialog_toast, null);
        TextView tvMessage = inflate.findViewById(R.id.tv_toast_msg);

        // Each build inflates a new view and creates a new Toast, which replaces the toast field.
        // Any toast that is already showing is not cancelled.
        toast = new Toast(context);
        toast.setView(inflate);
        // The y offset is converted from 32dp to pixels, so the gap looks the same across screen
        // densities.
        toast.setGravity(Gravity.BOTTOM, 0, ViewUtils.dp2px(32.0F));
        toast.setDuration(Toast.LENGTH_LONG);

        tvMessage.setText(message);
        return toast;
    }


    private Toast buildShortToast() {

        View inflate = View.inflate(context, R.layout.dialog_toast, null);
        TextView tvMessage = inflate.findViewById(R.id.tv_toast_msg);
        toast = new Toast(context);
        toast.setView(inflate);
        toast.setGravity(Gravity.BOTTOM, 0, ViewUtils.dp2px(32.0F));
        toast.setDuration(Toast.LENGTH_SHORT);
        tvMessage.setText(message);
        return toast;

    }

    public void setMessage(String message) {
        this.message = message;
    }

}
