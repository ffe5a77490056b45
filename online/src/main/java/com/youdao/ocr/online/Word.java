/*
 * One word of a Line: its text and its four-corner box, both null until set.
 */
package com.youdao.ocr.online;

/**
 * 识别后的单词 text 单词 bounding Box 单词的位置坐标
 */
public class Word {
    private String text;
    private Rect boundingBox;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public void setBoundingBox(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }
}
