/*
 * Holds a recognition reply: the raw text it came from, plus the values read from it, set one by
 * one through setters, with regions added to the list that getRegions returns.
 */
package com.youdao.ocr.online;

import java.util.ArrayList;
import java.util.List;

/**
 * 识别结果: the reply text and what OcrJsonParser reads from it. errorCode stays -1 when the reply
 * cannot be read, so such a reply is no success.
 */
public class OCRResult {
    private final String json;
    /**
     * Until setErrorCode is called this stays -1, so success() is false for a reply that set no
     * code; only 0 counts as success.
     */
    private int errorCode = -1;
    private String language;
    private String orientation;
    private int textAngle;
    private String exif;
    private String scene;
    /**
     * No setter: getRegions returns this list itself, empty until regions are added to it.
     */
    private List<Region> regions = new ArrayList<Region>();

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

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public int getTextAngle() {
        return textAngle;
    }

    public void setTextAngle(int textAngle) {
        this.textAngle = textAngle;
    }

    public String getExif() {
        return exif;
    }

    public void setExif(String exif) {
        this.exif = exif;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public List<Region> getRegions() {
        return regions;
    }
}
