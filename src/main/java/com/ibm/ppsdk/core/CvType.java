package com.ibm.ppsdk.core;

/**
 * Element types of a {@link Mat}: depth in the low three bits (0 = 8-bit unsigned, 4 = 32-bit
 * signed), channel count minus one above them.
 */
public final class CvType {
    public static final int
            CV_8UC1 = 0,
            CV_8UC2 = 8,
            CV_32SC1 = 4,
            CV_32SC2 = 12;

    private CvType() {
    }
}
