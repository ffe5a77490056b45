/*
 * Sends one OCR request and routes the reply to the listener. The signed parameter string from
 * OCRParameters is encrypted by EncryptHelper and posted as two body fields, s and et, to the
 * /ocropenapi path on a host chosen by the foreign-version flag. A response body is parsed through
 * OcrResultFactory and either delivered as a result or turned into an OcrErrorCode. Transport
 * failures always arrive as HTTP_REQUEST_ERROR.
 */
package com.youdao.ocr.online.other;

import android.content.Context;

import com.youdao.ocr.online.OCRListener;
import com.youdao.ocr.online.OCRParameters;
import com.youdao.ocr.online.OCRResult;
import com.youdao.ocr.online.OcrErrorCode;
import com.youdao.sdk.app.EncryptHelper;
import com.youdao.sdk.app.HttpErrorCode;
import com.youdao.sdk.app.YouDaoApplication;
import com.youdao.sdk.common.YouDaoLog;
import com.youdao.sdk.common.network.HttpHelper;

import java.util.HashMap;
import java.util.Map;

public class OcrRequestSender {
    public static void sendRequest(final String img, final OCRListener listener,
            final OCRParameters params,final Context context) {
        final Map<String, String> bodyParam = new HashMap<String, String>();
        // The plain parameters are not sent; only the two encrypted parts, at index 0 and 1, go
        // into the body.
        final String[] encrypParams = EncryptHelper.generateEncryptV1(params.paramString(context,img));
        bodyParam.put("s", encrypParams[0]);
        bodyParam.put("et", encrypParams[1]);

        String url = "https://openapi.youdao.com";
        // Foreign-version apps use the inter host and all others use the openapi host, both with
        // the same path.
        if(YouDaoApplication.isForeignVersion()){
             url = "https://inter.youdao.com";
        }
        url += "/ocropenapi";
        // The timeout passed last comes from getTimeout, so an unset timeout still gives 10000
        // here.
        HttpHelper.postRequest(url, bodyParam, new HttpHelper.HttpJsonListener() {

            @Override
            public void onResult(String content) {
                // With no listener, the response is not parsed at all.
                if (listener != null) {
                    OCRResult result = OcrResultFactory.parseResult(content, params.getLanType());
                    // A reply that parsed but reports failure is mapped from its numeric
                    // errorCode, so the listener gets an OcrErrorCode instead of the result.
                    if (result.success()) {
                        listener.onResult(result, img);
                    } else {
                        listener.onError(toErrorCode(result.getErrorCode()));
                    }
                }
            }

            @Override
            public void onError(HttpErrorCode code) {
                YouDaoLog.w("recogniz image  http error:" + code.name());
                if (listener != null) {
                    listener.onError(OcrErrorCode.HTTP_REQUEST_ERROR);
                }
            }
        }, params.getTimeout());
    }

    /**
     * Maps the server's numeric errorCode to the SDK enum through a chain checked top to bottom,
     * where the first match wins. For example, 1004 gives QUERY_IMAGE_TOO_LARGE, and any unlisted
     * value such as 0 or 500 gives UN_SPECIFIC_ERROR. Server code 1 maps to HTTP_REQUEST_ERROR,
     * the same value a transport failure produces.
     */
    private static OcrErrorCode toErrorCode(int errorCode) {
        if (errorCode == 1) {
            return OcrErrorCode.HTTP_REQUEST_ERROR;
        } else if (errorCode == 100) {
            return OcrErrorCode.INPUT_PARAM_ILLEGAL;
        } else if (errorCode == 101) {
            return OcrErrorCode.INPUT_PARAM_ILLEGAL_MUST;
        } else if (errorCode == 102) {
            return OcrErrorCode.INPUT_PARAM_ILLEGAL_NOT_SPPORT_LANG;
        } else if (errorCode == 103) {
            return OcrErrorCode.INPUT_PARAM_ILLEGAL_TEXT_TOO_LONG;
        } else if (errorCode == 104) {
            return OcrErrorCode.INPUT_PARAM_ILLEGAL_VER_NOT_SUPPORTED;
        } else if (errorCode == 105) {
            return OcrErrorCode.INPUT_PARAM_ILLEGAL_SIGN_NOT_SUPPORTED;
        } else if (errorCode == 106) {
            return OcrErrorCode.INPUT_PARAM_ILLEGAL_RESPONSE;
        } else if (errorCode == 107) {
            return OcrErrorCode.INPUT_PARAM_ILLEGAL_ENCRYPT;
        } else if (errorCode == 108) {
            return OcrErrorCode.INPUT_PARAM_ILLEGAL_KEY_INVALID;
        } else if (errorCode == 109) {
            return OcrErrorCode.INVALID_BATCH_LOG;
        } else if (errorCode == 110) {
            return OcrErrorCode.INVALID_INSTANCE_KEY;
        } else if (errorCode == 111) {
            return OcrErrorCode.INVALID_DEVELOPERID;
        } else if (errorCode == 112) {
            return OcrErrorCode.INVALID_PRODUCTID;
        } else if (errorCode == 105) {
            return OcrErrorCode.INPUT_PARAM_ILLEGAL_SIGN_NOT_SUPPORTED;
        } else if (errorCode == 201) {
            return OcrErrorCode.INPUT_DECRYPTION_ERROR;
        } else if (errorCode == 202) {
            return OcrErrorCode.INPUT_DECRYPTION_ERROR_SIGN;
        } else if (errorCode == 203) {
            return OcrErrorCode.INVALID_IP;
        } else if (errorCode == 301) {
            return OcrErrorCode.SERER_LOOKUP_DICT_ERROR;
        } else if (errorCode == 302) {
            return OcrErrorCode.SERER_LOOKUP_MINORITY_ERROR;
        } else if (errorCode == 303) {
            return OcrErrorCode.SERER_LOOKUP_ERROR;
        } else if (errorCode == 401) {
            return OcrErrorCode.ACCOUNT_OVERDUE_BILL;
        } else if (errorCode == 411) {
            return OcrErrorCode.TRANS_MAX_QUERY_COUNT_ERROR;
        } else if (errorCode == 412) {
            return OcrErrorCode.TRANS_MAX_QUERY_LENGTH_ERROR;
        } else if (errorCode == 412) {
            return OcrErrorCode.TRANS_MAX_QUERY_LENGTH_ERROR;
        } else if (errorCode == 1001) {
            return OcrErrorCode.UNSUPPORT_OCRTYPE;
        } else if (errorCode == 1002) {
            return OcrErrorCode.UNSUPPORT_OCR_IMG_TYPE;
        } else if (errorCode == 1003) {
            return OcrErrorCode.UNSUPPORT_OCR_LANG_TYPE;
        } else if (errorCode == 1004) {
            return OcrErrorCode.QUERY_IMAGE_TOO_LARGE;
        } else if (errorCode == 1201) {
            return OcrErrorCode.IMG_DECRYPT_ERROR;
        } else if (errorCode == 1301) {
            return OcrErrorCode.OCR_PARA_QUERY_FAILED;
        } else if (errorCode == 1411) {
            return OcrErrorCode.OCR_MAX_QUERY_COUNT_ERROR;
        } else if (errorCode == 1412) {
            return OcrErrorCode.OCR_MAX_QUERY_SIZE_ERROR;
        } else {
            return OcrErrorCode.UN_SPECIFIC_ERROR;
        }
    }

}
