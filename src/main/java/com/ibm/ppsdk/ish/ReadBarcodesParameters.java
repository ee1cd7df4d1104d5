package com.ibm.ppsdk.ish;

import com.ibm.ppsdk.core.MatOfInt;
import com.ibm.ppsdk.core.Rect;

/** Settings of {@link Ish#readBarcodes}, held natively. */
public class ReadBarcodesParameters {

    protected final long nativeObj;

    public ReadBarcodesParameters() {
        nativeObj = nNew();
    }

    public void set_tryHarder(boolean tryHarder) {
        nSet(nativeObj, 0, tryHarder ? 1 : 0);
    }

    /** The formats looked for (Ish.BarcodeFormat_* values); none set means all. */
    public void set_possibleFormats(MatOfInt possibleFormats) {
        nSetFormats(nativeObj, possibleFormats.nativeObj);
    }

    /** Rotation in degrees by which the result points are turned. */
    public void set_rotateResultPoints(int degrees) {
        nSet(nativeObj, 2, degrees);
    }

    /** The part of the image that is scanned. */
    public void set_subRect(Rect subRect) {
        nSet(nativeObj, 3, subRect.x);
        nSet(nativeObj, 4, subRect.y);
        nSet(nativeObj, 5, subRect.width);
        nSet(nativeObj, 6, subRect.height);
    }

    @Override
    protected void finalize() throws Throwable {
        nDelete(nativeObj);
        super.finalize();
    }

    private static native long nNew();
    private static native void nSet(long nativeObj, int slot, double value);
    private static native void nSetFormats(long nativeObj, long formatsMat);
    private static native void nDelete(long nativeObj);
}
