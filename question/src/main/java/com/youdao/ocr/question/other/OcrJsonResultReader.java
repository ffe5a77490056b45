/*
 * Fills an OCRResult from its own JSON text, setting the error code from "errorCode" and the data
 * from "data".
 */
package com.youdao.ocr.question.other;

import android.util.Log;

import com.youdao.ocr.question.OCRResult;

import org.json.JSONObject;

public class OcrJsonResultReader {
    public static void fillFromJson(OCRResult ocrResult) {

        try {
            JSONObject obj = new JSONObject(ocrResult.getJson());
            // If errorCode is missing, optString gives "" and parseInt throws, so data is never
            // set in that case.
            ocrResult.setErrorCode(Integer.parseInt(obj.optString("errorCode")));
            ocrResult.setData(obj.optString("data"));

        } catch (Exception e) {
            // Any failure is only logged; the result keeps whatever was set before the failure.
            Log.w("ocr parse", e);
        }
    }
}
