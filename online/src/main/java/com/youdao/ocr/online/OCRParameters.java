/*
 * Immutable request options, set through Builder, plus the logic that turns them into signed
 * request parameters. The getters supply defaults when the language or timeout is unset. params
 * builds the full map for one image, with app key, salt and signature. paramString flattens that
 * map into a URL-encoded query string, which OcrRequestSender then encrypts.
 */
package com.youdao.ocr.online;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.youdao.sdk.app.YouDaoApplication;
import com.youdao.sdk.common.YDUrlGenerator;
import com.youdao.sdk.ydtranslate.TranslateSdk;

import java.util.Map;
import java.util.Random;

/**
 * Parameters of an OCR request
 *
 */
public final class OCRParameters {

    private final String mSource;
    private final String mLanType;
    private final int mTimeout;
    /**
     * Sent as detectType on every request; because it is public and not final, changing it affects
     * all later requests.
     */
    public static String TYPE_LINE =  "10012";
    
    public static final class Builder {
        private String source;
        private String lanType;
        private int timeout;

        public final Builder lanType(String lanType) {
            this.lanType = lanType;
            return this;
        }

        public final Builder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public final Builder source(String source) {
            this.source = source;
            return this;
        }

        public final OCRParameters build() {
            return new OCRParameters(this);
        }
    }

    public OCRParameters(Builder builder) {
        this.mTimeout = builder.timeout;
        this.mSource = builder.source;
        this.mLanType = builder.lanType;
    }

    /**
     * A null or empty language falls back to the AUTO code, so every request carries a language
     * type.
     */
    public final String getLanType() {
        if (TextUtils.isEmpty(mLanType)) {
            return RecognizeLanguage.AUTO.getCode();
        } else {
            return mLanType;
        }
    }

    public final String getAppKey() {
        return YouDaoApplication.mAppKey;
    }

    /**
     * Any value below 1, including the builder's default of 0, becomes 10 * 1000 = 10000.
     */
    public final int getTimeout() {
        if (mTimeout < 1) {
            return 10 * 1000;
        }
        return mTimeout;
    }

    Map<String, String> params(Context context,String img) {
        String appKey = getAppKey();
        final YDUrlGenerator urlGenerator = new YDUrlGenerator(context);
        urlGenerator.withAppKey(appKey);
        final Map<String, String> urlParams = urlGenerator.generateUrlMap();
        // The salt is a random value from 0 to 999, and the same string goes into both the
        // signature and the salt parameter.
        final int salt = new Random().nextInt(1000);
        final String signtype = "v1";
        final String signature = new TranslateSdk().sign(context, appKey, img, String.valueOf(salt), "", signtype);
        urlParams.put("img", img);
        urlParams.put("langType", getLanType());
        urlParams.put("detectType", TYPE_LINE);
        urlParams.put("imageType", "1");
        urlParams.put("salt", String.valueOf(salt));
        urlParams.put("signType", signtype);
        urlParams.put("docType", "json");
        urlParams.put("sign", signature);
        urlParams.put("source", mSource);
        // Only a timeout set explicitly to a positive value is sent; the 10000 default from
        // getTimeout applies only to the HTTP call.
        if (mTimeout > 0) {
            urlParams.put("timeout", String.valueOf(mTimeout));
        }
        return urlParams;
    }

    public String paramString(Context context,String img) {
        final Map<String, String> params = params(context,img);
        final StringBuilder builder = new StringBuilder("");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Null or empty values, such as an unset source, are left out. Each kept pair ends in
            // &, so a non-empty result has a trailing ampersand, e.g. img=abc&salt=7&.
            if (!TextUtils.isEmpty(value)) {
                builder.append(key).append("=").append(Uri.encode(value)).append("&");
            }
        }
        return builder.toString();
    }

}
