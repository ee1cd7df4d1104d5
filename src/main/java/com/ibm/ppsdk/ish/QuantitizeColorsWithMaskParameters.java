package com.ibm.ppsdk.ish;

/** Java handle to a native QuantitizeColorsWithMaskParameters object of the image library. */
public class QuantitizeColorsWithMaskParameters {

    protected final long nativeObj;

    protected QuantitizeColorsWithMaskParameters(long addr) {
        nativeObj = addr;
    }
}
