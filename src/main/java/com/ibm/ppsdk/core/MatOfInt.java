package com.ibm.ppsdk.core;

/** A column of 32-bit integers (n x 1, CV_32SC1). */
public class MatOfInt extends Mat {

    public MatOfInt(int... a) {
        super(a.length, 1, CvType.CV_32SC1);
        put(0, 0, a);
    }
}
