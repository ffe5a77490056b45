package com.youdao.sdk.ydtranslate;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Stand-in for the base SDK's request signing: a hex digest of the joined values, MD5 for sign and
 * SHA-256 for signNew. The stand-in OCR service recomputes it the same way.
 */
public class TranslateSdk {

    public String sign(Context context, String appKey, String q, String salt, String extra, String signType) {
        return digest("MD5", appKey, q, salt, extra, signType);
    }

    public String signNew(Context context, String appKey, String q, String salt, String curtime, String signType) {
        return digest("SHA-256", appKey, q, salt, curtime, signType);
    }

    private static String digest(String algorithm, String... values) {
        StringBuilder joined = new StringBuilder();
        for (String value : values) {
            joined.append(value);
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(joined.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
