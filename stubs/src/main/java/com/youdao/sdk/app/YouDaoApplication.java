package com.youdao.sdk.app;

import android.content.Context;

/**
 * Stand-in for the base SDK's application entry point: keeps the application context and app key
 * that init is given.
 */
public class YouDaoApplication {

    public static String mAppKey;

    private static Context sContext;

    public static void init(Context context, String appKey) {
        sContext = context.getApplicationContext();
        mAppKey = appKey;
    }

    public static Context getApplicationContext() {
        return sContext;
    }

    public static boolean isForeignVersion() {
        return false;
    }
}
