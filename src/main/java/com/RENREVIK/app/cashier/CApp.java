/*
 * Application class that enables multidex and reads an API key and base URL from the config XML
 * resource into static fields. It also sets up the speech utility and the push SDK debug flag,
 * installs the crash handlers, and lazily builds the shared AppComponent.
 */
package com.RENREVIK.app.cashier;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.RENREVIK.app.cashier.component2.AppComponent;
import com.RENREVIK.app.cashier.component2.HttpServiceComponent;
import com.RENREVIK.app.cashier.di.module.AppModule;
import com.RENREVIK.app.cashier.text.CrashHandler;
import com.iflytek.cloud.SpeechUtility;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class CApp extends MultiDexApplication {
    public static AppComponent appComponent;

    public static String apiKey;//api key
    public static String baseUrl;//base url
    private static CApp instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first in onCreate because getComponent passes instance to AppModule; a call made
        // before this point would pass null.
        instance = this;

        //    xml方式获取key
        try {
            XmlResourceParser xr = getResources().getXml(R.xml.config);
            int et = xr.getEventType();
            // Walks every parse event. On a KEY or BASE_URL start tag, nextText reads the
            // element's text into the static field; a tag missing from the file leaves its field
            // null.
            while (et != XmlResourceParser.END_DOCUMENT) {
                switch (et) {
                    case XmlResourceParser.START_TAG:
                        String tagName = xr.getName();
                        if ("KEY".equals(tagName)) apiKey = xr.nextText();
                        if ("BASE_URL".equals(tagName)) baseUrl = xr.nextText();

                        break;
                }
                et = xr.next();
            }
        } catch (XmlPullParserException | IOException e) {
            // A parse or read failure is only printed, so startup goes on with whatever values
            // were read before it.
            e.printStackTrace();
        }

        SpeechUtility.createUtility(CApp.this, "appid=" + getString(R.string.xf_app_id));
        JPushInterface.setDebugMode(false);

        //----------------------------全局异常捕获----------------------
        // 设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance());
        CrashReport.initCrashReport(this, "", false);
    }

    public static CApp getInstance() {
        return instance;
    }

    //    单例，首次调用时创建
    public static AppComponent getComponent() {
        // Built on the first call and reused on every later call.
        if (appComponent == null) {
            appComponent = HttpServiceComponent.builder()
                    .setModule(new AppModule(instance))
                    .build();
        }
        return appComponent;
    }

}
