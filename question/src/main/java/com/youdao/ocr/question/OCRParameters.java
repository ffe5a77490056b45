/*
 * Holds the request settings (timeout and package name) made through the nested Builder, and turns
 * them plus a base64 image into the signed form fields for a question search. buildParams starts
 * from the map YDUrlGenerator makes for the app key, signs the image with a fresh salt and time,
 * then adds the request fields. buildQueryString flattens that map into a URL-encoded string,
 * which OcrQuestionRequest then encrypts. The app key is read from YouDaoApplication at each call
 * and is not stored here.
 */
package com.youdao.ocr.question;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.youdao.sdk.app.YouDaoApplication;
import com.youdao.sdk.common.YDUrlGenerator;
import com.youdao.sdk.ydtranslate.TranslateSdk;

import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * OCR识别参数
 */
public final class OCRParameters {
    /**
     * 超时
     */
    private final int timeout;

    /**
     * 包名
     */
    private final String packageName;

    /**
     * OCR类型，整个识别文字
     */
    public static String TYPE_TEXT = "10011";

    /**
     * OCR类型，识别一整行
     */
    public static String TYPE_LINE = "10012";

    /**
     * 默认包名
     */
    public static String DEFAULT_PACKAGE_NAME = "com.youdao";

    /**
     * Copies the raw builder values, so an unset timeout stays 0 and an unset package name stays
     * null; the getters apply the defaults later.
     */
    public OCRParameters(Builder builder) {
        timeout = builder.timeout;
        packageName = builder.packageName;
    }


    public final String getAppKey() {
        return YouDaoApplication.mAppKey;
    }

    /**
     * @return 超时，未设置时为10000
     */
    public final int getTimeout() {
        // Any value below 1 falls back to 10000, so both an unset 0 and timeout(-5) give 10000.
        if (timeout < 1) {
            return 10000;
        }
        return timeout;
    }


    /**
     * @return 包名，未设置时为默认包名
     */
    public final String getPackageName() {
        // Both null and "" fall back to the default package name.
        if (TextUtils.isEmpty(packageName)) {
            return DEFAULT_PACKAGE_NAME;
        }
        return packageName;
    }


    Map<String, String> buildParams(Context cxt, String imageBase64) {
        String appkey = getAppKey();
        YDUrlGenerator urlGenerator = new YDUrlGenerator(cxt);
        urlGenerator.withAppKey(appkey);
        Map<String, String> params = urlGenerator.generateUrlMap();
        // The salt (0 to 999) and the curtime strings given to signNew are the same ones put into
        // the map, so the sign matches the values that are sent.
        int salt = new Random().nextInt(1000);
        String curtime = String.valueOf(System.currentTimeMillis());
        String signType = "v2";
        String sign = new TranslateSdk().signNew(cxt, appkey, imageBase64, String.valueOf(salt), curtime, signType);
        params.put("q", imageBase64);
        params.put("appKey", appkey);
        params.put("salt", String.valueOf(salt));
        params.put("curtime", curtime);
        params.put("sign", sign);
        params.put("type", "1");
        params.put("signType", signType);
        String packageName = getPackageName();
        params.put("pkn", packageName);
        params.put("docType", "json");
        params.put("osType", "android");
        // This checks the raw field, so an unset timeout sends no timeout field even though
        // getTimeout reports 10000.
        if (timeout>0) {
            params.put("timeout", String.valueOf(timeout));
        }
        return params;
    }

    /**
     * 拼接请求参数，跳过空值
     *
     * @param imageBase64 图片的base64数据
     */
    public String buildQueryString(Context cxt, String imageBase64) {

        Map<String, String> params = buildParams(cxt, imageBase64);

        // Each pair ends with '&', so a trailing '&' remains, and an empty map gives "". Keys are
        // not encoded, values are, so q "a b" becomes "q=a%20b&".
        StringBuilder builder = new StringBuilder("");
        Set<Map.Entry<String, String>> entrySet = params.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            builder.append(key).append("=").append(Uri.encode(value)).append("&");
        }
        return builder.toString();
    }


    /**
     * Fields left unset keep 0 or null until the getters replace them with defaults.
     */
    public static final class Builder {
        private String packageName;
        private int timeout;

        public Builder() {
        }

        /**
         * 设置超时
         */
        public final Builder timeout(int val) {
            timeout = val;
            return this;
        }

        public final Builder packageName(String val) {
            packageName = val;
            return this;
        }

        public final OCRParameters build() {
            return new OCRParameters(this);
        }

    }

}
