/*
 * Entry point for searching a question from an image: getInstance wraps an OCRParameters, and
 * startSearching takes the application context from YouDaoApplication and hands the image,
 * listener, parameters and context to OcrQuestionRequest.postSearch.
 */
package com.youdao.ocr.question;

import android.content.Context;

import com.youdao.ocr.question.other.OcrQuestionRequest;
import com.youdao.sdk.app.YouDaoApplication;
import com.youdao.sdk.common.YouDaoLog;

public class SearchingImageQuestion {
    OCRParameters parameters;
    private SearchingImageQuestion(OCRParameters parameters) {
        this.parameters = parameters;
    }

    /**
     * Every call makes a new instance; nothing is cached.
     */
    public static SearchingImageQuestion getInstance(OCRParameters param) {
        return new SearchingImageQuestion(param);
    }
    /**
     * 搜题
     * @param base64 图片的base64数据
     * @param listener 回调
     */
    public void startSearching(String base64, OCRListener listener) {
        // A null listener or a null context is only logged here, and the request is still sent.
        if (listener == null) {
            YouDaoLog.e("translate result callback is null listener!");
        }

        Context context = YouDaoApplication.getApplicationContext();
        if (context == null) {
            YouDaoLog.e("This application may be not init,please use YouDaoApplication init");
        }

        OcrQuestionRequest.postSearch(base64, listener, parameters, context);
    }
}
