/*
 * Packs points into a native n x 1 two-channel integer Mat and reads them back, with x and y
 * interleaved in one int array for each bulk put or get.
 */
package com.ibm.ppsdk.core;

/** A column of integer points (n x 1, CV_32SC2); coordinates are rounded when stored. */
public class MatOfPoint extends Mat {

    public MatOfPoint(Point... a) {
        super(a.length, 1, CvType.CV_32SC2);
        int[] xy = new int[a.length * 2];
        for (int i = 0; i < a.length; i++) {
            // Rounding, not truncation: 2.6 stores as 3, and -2.5 as -2.
            xy[2 * i] = (int) Math.round(a[i].x);
            xy[2 * i + 1] = (int) Math.round(a[i].y);
        }
        put(0, 0, xy);
    }

    protected MatOfPoint(long addr) {
        super(addr);
    }

    public static MatOfPoint fromNativeAddr(long addr) {
        return new MatOfPoint(addr);
    }

    public Point[] toArray() {
        int[] xy = new int[rows() * cols() * 2];
        get(0, 0, xy);
        // Two ints per point, so a 4 x 1 Mat gives 8 ints and 4 points.
        Point[] points = new Point[xy.length / 2];
        for (int i = 0; i < points.length; i++)
            points[i] = new Point(xy[2 * i], xy[2 * i + 1]);
        return points;
    }
}
