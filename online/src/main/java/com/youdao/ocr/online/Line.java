/*
 * One recognised text line: its box, text, language and words, filled through setters.
 */
package com.youdao.ocr.online;

import java.util.ArrayList;
import java.util.List;

/**
 * 识别后的行结构 bounding Box 行的位置坐标 text 行的文字 lang 语言 words 行内的单词
 */
public class Line {
    private Rect boundingBox;
    private String text;
    private String lang;
    /**
     * Starts empty and has no setter; getWords hands out this list itself, so words are added
     * through it.
     */
    private List<Word> words = new ArrayList<Word>();

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public void setBoundingBox(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public List<Word> getWords() {
        return words;
    }
}
