package com.ibm.ppsdk.ish;

/** Java handle to a native EnhanceDocumentParameters object of the image library. */
public class EnhanceDocumentParameters {

    protected final long nativeObj;

    protected EnhanceDocumentParameters(long addr) {
        nativeObj = addr;
    }
}
