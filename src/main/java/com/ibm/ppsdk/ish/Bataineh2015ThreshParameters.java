package com.ibm.ppsdk.ish;

/** Java handle to a native Bataineh2015ThreshParameters object of the image library. */
public class Bataineh2015ThreshParameters {

    protected final long nativeObj;

    protected Bataineh2015ThreshParameters(long addr) {
        nativeObj = addr;
    }
}
