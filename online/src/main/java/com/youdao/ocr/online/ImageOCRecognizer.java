/*
 * Entry point for recognizing an image. getInstance makes a new recognizer around the given
 * parameters on every call. recognize passes the image string, the listener, those parameters and
 * the application context to OcrRequestSender, which sends the request and reports back through
 * the listener.
 */
package com.youdao.ocr.online;

import android.content.Context;

import com.youdao.ocr.online.other.OcrRequestSender;
import com.youdao.sdk.app.YouDaoApplication;
import com.youdao.sdk.common.YouDaoLog;

public class ImageOCRecognizer {

    OCRParameters parameters;

    private ImageOCRecognizer(OCRParameters parameters) {
        this.parameters = parameters;
    }
    
    public static ImageOCRecognizer getInstance(OCRParameters parameters) {
        return new ImageOCRecognizer(parameters);
    }
    
    /**
     * @param img image sent as the "img" request parameter
     * @param listener see {@link OCRListener}
     */
    public void recognize(final String img, OCRListener listener) {
        // These checks only log, so a null listener or a null context is still passed on to the
        // sender.
        if (listener == null) {
            YouDaoLog.e("translate result callback is null listener!");
        }
        final Context context = YouDaoApplication.getApplicationContext();

        if (context == null) {
            YouDaoLog.e("This application may be not init,please use YouDaoApplication init");
        }
        OcrRequestSender.sendRequest(img, listener, parameters,context);
    }
}
