package com.ibm.ppsdk.core;

/** An integer rectangle: top-left corner, width and height. */
public class Rect {
    public int x, y, width, height;

    public Rect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
