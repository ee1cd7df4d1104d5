package com.ibm.ppsdk.ish;

/** Java handle to a native QuantitizeColorsForSegDocParameters object of the image library. */
public class QuantitizeColorsForSegDocParameters {

    protected final long nativeObj;

    protected QuantitizeColorsForSegDocParameters(long addr) {
        nativeObj = addr;
    }
}
