package com.youdao.sdk.common;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the base SDK's common request parameters: only the app key. The context, which may
 * be null before init, is not read.
 */
public class YDUrlGenerator {

    private String appKey;

    public YDUrlGenerator(Context context) {
    }

    public YDUrlGenerator withAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public Map<String, String> generateUrlMap() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("appKey", appKey);
        return params;
    }
}
