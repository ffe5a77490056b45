package com.youdao.ocr.online;

import java.util.ArrayList;
import java.util.List;

/**
 * 识别后的区域结构 bounding Box 区域的位置坐标 lines 区域内的行
 */
public class Region_Line  {
    /**
     * Fields start as null boundingBox and an empty list, so getLines never returns null unless
     * setLines is given null.
     */
    private Rect_Line boundingBox;
    private List<Line_Line> lines = new ArrayList<Line_Line>();

    public Rect_Line getBoundingBox() {
        return boundingBox;
    }

    public void setBoundingBox(Rect_Line boundingBox) {
        this.boundingBox = boundingBox;
    }

    public List<Line_Line> getLines() {
	return lines;
    }

    public void setLines(List<Line_Line> lines) {
	this.lines = lines;
    }
 
}
