/*
 * Wraps the raw response in an OCRResult and fills it through OcrJsonParser, whose parse errors
 * never reach the caller.
 */
package com.youdao.ocr.online.other;

import com.youdao.ocr.online.OCRResult;

public class OcrResultFactory {

    public static OCRResult parseResult(final String content, String language) {
        final OCRResult result = new OCRResult(content);
        OcrJsonParser.fillResult(result, language);
        return result;
    }
}
