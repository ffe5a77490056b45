/*
 * Receives either a parsed result with the image string it came from, or an error code.
 */
package com.youdao.ocr.online;

public interface OCRListener {
    /**
     * success
     */
    void onResult(OCRResult result, String img);

    /**
     * failed
     */
    void onError(OcrErrorCode error);
}
