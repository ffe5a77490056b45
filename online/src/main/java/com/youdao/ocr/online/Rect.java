/*
 * Four corner points of a box, each set on its own; a corner never set stays null, and each setter
 * keeps the Point it is given rather than a copy.
 */
package com.youdao.ocr.online;

import android.graphics.Point;

/**
 * 位置坐标: the four corners of a box
 */
public class Rect {
    private Point leftTop;
    private Point rightTop;
    private Point rightBottom;
    private Point leftBottom;

    public Point getLeftTop() {
        return leftTop;
    }

    public void setLeftTop(Point leftTop) {
        this.leftTop = leftTop;
    }

    public Point getRightTop() {
        return rightTop;
    }

    public void setRightTop(Point rightTop) {
        this.rightTop = rightTop;
    }

    public Point getRightBottom() {
        return rightBottom;
    }

    public void setRightBottom(Point rightBottom) {
        this.rightBottom = rightBottom;
    }

    public Point getLeftBottom() {
        return leftBottom;
    }

    public void setLeftBottom(Point leftBottom) {
        this.leftBottom = leftBottom;
    }
}
