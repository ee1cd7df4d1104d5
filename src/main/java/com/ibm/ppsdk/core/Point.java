package com.ibm.ppsdk.core;

/** A point with double coordinates. */
public class Point {
    public double x, y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
