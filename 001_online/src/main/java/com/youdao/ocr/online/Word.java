package com.youdao.ocr.online;

/**
 * 识别后的单词 text 单词 bounding Box 单词的位置坐标
 */
public class Word {
    private String text;
    private Rect_Line boundingBox;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Rect_Line getBoundingBox() {
        return boundingBox;
    }

    public void setBoundingBox(Rect_Line boundingBox) {
        this.boundingBox = boundingBox;
    }
}
