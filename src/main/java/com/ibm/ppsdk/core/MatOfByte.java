package com.ibm.ppsdk.core;

/** A column of bytes (n x 1, CV_8UC1), e.g. the contents of a file in memory. */
public class MatOfByte extends Mat {

    public MatOfByte() {
        super();
    }

    protected MatOfByte(long addr) {
        super(addr);
    }

    public static MatOfByte fromNativeAddr(long addr) {
        return new MatOfByte(addr);
    }
}
