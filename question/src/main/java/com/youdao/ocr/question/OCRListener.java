package com.youdao.ocr.question;

/**
 * OCR 识别回调
 */
public interface OCRListener {

    /**
     * 成功
     */
    void onResult(String data);

    /**
     * 错误
     */
    void onError(OcrErrorCode errorCode);
}
