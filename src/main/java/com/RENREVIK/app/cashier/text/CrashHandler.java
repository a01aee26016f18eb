/*
 * Uncaught-exception handler, kept as a lazily created singleton, that prints the failure and
 * closes the activities tracked by AppManager.
 */
package com.RENREVIK.app.cashier.text;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The trace goes to standard error before AppManager.finishAll() runs. The throwable is
        // not chained to any earlier handler.
        e.printStackTrace();
        AppManager.getInstance().finishAll();
    }
}
