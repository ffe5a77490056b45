/*
 * Wraps raw JSON in an OCRResult, lets OcrJsonResultReader fill it, and returns it even if parsing
 * fails.
 */
package com.youdao.ocr.question.other;

import com.youdao.ocr.question.OCRResult;

public class OcrResultParser {

    public static OCRResult parseResult(String json) {
        OCRResult ocrResult = new OCRResult(json);
        OcrJsonResultReader.fillFromJson(ocrResult);
        return ocrResult;
    }
}
