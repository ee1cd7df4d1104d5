package com.ibm.ppsdk.ish;

/** Java handle to a native CheckDocumentQualityParameters object of the image library. */
public class CheckDocumentQualityParameters {

    protected final long nativeObj;

    protected CheckDocumentQualityParameters(long addr) {
        nativeObj = addr;
    }
}
