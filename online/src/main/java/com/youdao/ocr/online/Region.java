/*
 * One recognized area: its four-corner bounding box and the text lines inside it, filled by
 * OcrJsonParser.
 */
package com.youdao.ocr.online;

import java.util.ArrayList;
import java.util.List;

/**
 * 识别后的区域结构 bounding Box 区域的位置坐标 lines 区域内的行
 */
public class Region  {
    private Rect boundingBox;
    /**
     * Starts as an empty list so the parser can append lines to it directly.
     */
    private List<Line> lines = new ArrayList<Line>();

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public void setBoundingBox(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public List<Line> getLines() {
	return lines;
    }

    public void setLines(List<Line> lines) {
	this.lines = lines;
    }
 
}
