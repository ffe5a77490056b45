package com.youdao.sdk.app;

/**
 * Stand-in for the base SDK's transport errors, as the stand-in HttpHelper reports them.
 */
public enum HttpErrorCode {
    HTTP_STATUS_ERROR,
    NETWORK_ERROR
}
