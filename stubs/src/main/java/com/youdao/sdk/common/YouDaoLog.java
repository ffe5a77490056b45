package com.youdao.sdk.common;

import android.util.Log;

/**
 * Stand-in for the base SDK's logger: writes to android.util.Log.
 */
public class YouDaoLog {

    private static final String TAG = "YouDaoSDK";

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }
}
