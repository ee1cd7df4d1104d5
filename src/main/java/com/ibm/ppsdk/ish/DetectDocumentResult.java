package com.ibm.ppsdk.ish;

import com.ibm.ppsdk.core.MatOfPoint;

/** Java handle to the native result of {@link Ish#detectDocument}. */
public class DetectDocumentResult {

    protected final long nativeObj;

    protected DetectDocumentResult(long addr) {
        nativeObj = addr;
    }

    /** The document's corners; empty when no document was found. */
    public MatOfPoint get_corners() {
        return MatOfPoint.fromNativeAddr(get_corners_0(nativeObj));
    }

    @Override
    protected void finalize() throws Throwable {
        delete(nativeObj);
        super.finalize();
    }

    private static native long get_corners_0(long nativeObj);
    private static native void delete(long nativeObj);
}
