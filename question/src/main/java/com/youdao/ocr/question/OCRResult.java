package com.youdao.ocr.question;

/**
 * 搜题结果: the reply text, its errorCode and data. errorCode stays -1 when the reply cannot be
 * read, so such a reply is no success.
 */
public class OCRResult {
    private final String json;
    /**
     * -1 marks a reply not yet parsed or unreadable; a server errorCode of -1 would look the same.
     */
    private int errorCode = -1;
    /**
     * Stays null when parsing fails before data is read.
     */
    private String data;

    public OCRResult(String json) {
        this.json = json;
    }

    public String getJson() {
        return json;
    }

    public boolean success() {
        return errorCode == 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
