/*
 * log accepts a tag and a message but has an empty body, so calling it has no effect.
 */
package com.RENREVIK.app.cashier.text;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LogUtil {
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd HH:mm:ss", Locale.CHINA);

    public static void log(String tag, String msg) {
    }

}
