/*
 * Sends the search request and turns the reply into listener callbacks. postSearch builds the
 * query string from OCRParameters, encrypts it, and posts just the two encrypted fields to a fixed
 * endpoint using the parameters' timeout. A reply is parsed by OcrResultParser: on success the
 * data string goes to onResult, otherwise the numeric code passes through mapErrorCode and the
 * result goes to onError. Every transport failure becomes HTTP_REQUEST_ERROR.
 */
package com.youdao.ocr.question.other;

import android.content.Context;

import com.youdao.ocr.question.OCRListener;
import com.youdao.ocr.question.OCRParameters;
import com.youdao.ocr.question.OCRResult;
import com.youdao.ocr.question.OcrErrorCode;
import com.youdao.sdk.app.EncryptHelper;
import com.youdao.sdk.app.HttpErrorCode;
import com.youdao.sdk.common.YouDaoLog;
import com.youdao.sdk.common.network.HttpHelper;

import java.util.HashMap;
import java.util.Map;

public class OcrQuestionRequest {
    public static void postSearch(String base64, final OCRListener listener, OCRParameters ocrParameters, Context context) {
        String url = "https://openapi.youdao.com/ocrquestionapi";

        // 请求参数整体加密后只发送 s 和 et
        Map<String, String> params = new HashMap<String, String>();
        // The salt and time are fixed here, once per request, as part of the signed string.
        String queryString = ocrParameters.buildQueryString(context, base64);
        // Element 0 is sent as s and element 1 as et, so the order of the array matters.
        String[] encrypt = EncryptHelper.generateEncryptV1(queryString);
        params.put("s", encrypt[0]);
        params.put("et", encrypt[1]);

        // The timeout comes from getTimeout, so it is 10000 when unset, even though the encrypted
        // fields then carry no timeout.
        HttpHelper.postRequest(url, params, new HttpHelper.HttpJsonListener() {
            @Override
            public void onResult(String json) {
                // With a null listener the reply is dropped without being parsed.
                if (listener != null) {
                    OCRResult ocrResult = OcrResultParser.parseResult(json);
                    // The success rule is in OCRResult.success(); when it fails, the parsed
                    // errorCode is translated.
                    if (ocrResult.success()) {
                        listener.onResult(ocrResult.getData());
                    } else {
                        int errorCode = ocrResult.getErrorCode();
                        listener.onError(mapErrorCode(errorCode));
                    }
                }
            }

            @Override
            public void onError(HttpErrorCode errorCode) {
                // Only the log keeps the specific HTTP error; the caller always sees
                // HTTP_REQUEST_ERROR.
                YouDaoLog.w("recogniz image  http error:" + errorCode.name());
                if (listener != null) {
                    listener.onError(OcrErrorCode.HTTP_REQUEST_ERROR);
                }
            }
        }, ocrParameters.getTimeout());
    }

    /**
     * Checks the codes in a linear chain where the first match wins, and returns UN_SPECIFIC_ERROR
     * for any unlisted code (for example 0 or 500). Server code 1 maps to the same
     * HTTP_REQUEST_ERROR as a transport failure, so the listener cannot tell the two apart. A new
     * code belongs before the final return.
     */
    private static OcrErrorCode mapErrorCode(int errorCode) {
        if (errorCode == 1) {
            return OcrErrorCode.HTTP_REQUEST_ERROR;
        }
        if (errorCode == 100) {
            return OcrErrorCode.INPUT_PARAM_ILLEGAL;
        }
        if (errorCode == 101) {
            return OcrErrorCode.INPUT_PARAM_ILLEGAL_MUST;
        }
        if (errorCode == 102) {
            return OcrErrorCode.INPUT_PARAM_ILLEGAL_NOT_SPPORT_LANG;
        }
        if (errorCode == 103) {
            return OcrErrorCode.INPUT_PARAM_ILLEGAL_TEXT_TOO_LONG;
        }
        if (errorCode == 104) {
            return OcrErrorCode.INPUT_PARAM_ILLEGAL_VER_NOT_SUPPORTED;
        }
        if (errorCode == 105) {
            return OcrErrorCode.INPUT_PARAM_ILLEGAL_SIGN_NOT_SUPPORTED;
        }
        if (errorCode == 106) {
            return OcrErrorCode.INPUT_PARAM_ILLEGAL_RESPONSE;
        }
        if (errorCode == 107) {
            return OcrErrorCode.INPUT_PARAM_ILLEGAL_ENCRYPT;
        }
        if (errorCode == 108) {
            return OcrErrorCode.INPUT_PARAM_ILLEGAL_KEY_INVALID;
        }
        if (errorCode == 109) {
            return OcrErrorCode.INVALID_BATCH_LOG;
        }
        if (errorCode == 110) {
            return OcrErrorCode.INVALID_INSTANCE_KEY;
        }
        if (errorCode == 111) {
            return OcrErrorCode.INVALID_DEVELOPERID;
        }
        if (errorCode == 112) {
            return OcrErrorCode.INVALID_PRODUCTID;
        }
        if (errorCode == 105) {
            return OcrErrorCode.INPUT_PARAM_ILLEGAL_SIGN_NOT_SUPPORTED;
        }
        if (errorCode == 201) {
            return OcrErrorCode.INPUT_DECRYPTION_ERROR;
        }
        if (errorCode == 202) {
            return OcrErrorCode.INPUT_DECRYPTION_ERROR_SIGN;
        }
        if (errorCode == 203) {
            return OcrErrorCode.INVALID_IP;
        }
        if (errorCode == 301) {
            return OcrErrorCode.SERER_LOOKUP_DICT_ERROR;
        }
        if (errorCode == 302) {
            return OcrErrorCode.SERER_LOOKUP_MINORITY_ERROR;
        }
        if (errorCode == 303) {
            return OcrErrorCode.SERER_LOOKUP_ERROR;
        }
        if (errorCode == 401) {
            return OcrErrorCode.ACCOUNT_OVERDUE_BILL;
        }
        if (errorCode == 411) {
            return OcrErrorCode.TRANS_MAX_QUERY_COUNT_ERROR;
        }
        if (errorCode == 412) {
            return OcrErrorCode.TRANS_MAX_QUERY_LENGTH_ERROR;
        }
        if (errorCode == 412) {
            return OcrErrorCode.TRANS_MAX_QUERY_LENGTH_ERROR;
        }
        if (errorCode == 1001) {
            return OcrErrorCode.UNSUPPORT_OCRTYPE;
        }
        if (errorCode == 1002) {
            return OcrErrorCode.UNSUPPORT_OCR_IMG_TYPE;
        }
        if (errorCode == 1003) {
            return OcrErrorCode.UNSUPPORT_OCR_LANG_TYPE;
        }
        if (errorCode == 1004) {
            return OcrErrorCode.QUERY_IMAGE_TOO_LARGE;
        }
        if (errorCode == 1201) {
            return OcrErrorCode.IMG_DECRYPT_ERROR;
        }
        if (errorCode == 1301) {
            return OcrErrorCode.OCR_PARA_QUERY_FAILED;
        }
        if (errorCode == 1411) {
            return OcrErrorCode.OCR_MAX_QUERY_COUNT_ERROR;
        }
        if (errorCode == 1412) {
            return OcrErrorCode.OCR_MAX_QUERY_SIZE_ERROR;
        }
        return OcrErrorCode.UN_SPECIFIC_ERROR;
    }

}
