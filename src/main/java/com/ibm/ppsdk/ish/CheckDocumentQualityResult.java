package com.ibm.ppsdk.ish;

/** Java handle to a native CheckDocumentQualityResult object of the image library. */
public class CheckDocumentQualityResult {

    protected final long nativeObj;

    protected CheckDocumentQualityResult(long addr) {
        nativeObj = addr;
    }
}
