// Stand-in for the iFlytek speech SDK's entry point (com.iflytek.cloud.SpeechUtility; not served).
// The speech host is played locally: it only keeps the parameters it was created with.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;
    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    /** params like "appid=12345"; the context is not needed by the stand-in */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }
}
