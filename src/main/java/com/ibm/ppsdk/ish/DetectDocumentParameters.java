package com.ibm.ppsdk.ish;

/** Settings of {@link Ish#detectDocument}, held natively. */
public class DetectDocumentParameters {

    protected final long nativeObj;

    public DetectDocumentParameters() {
        nativeObj = nNew();
    }

    /** Whether the image is shrunk before detection. */
    public void set_resizeB(boolean resizeB) {
        nSet(nativeObj, 0, resizeB ? 1 : 0);
    }

    /** Pixel count the image is shrunk to before detection. */
    public void set_resize_resolution(int resolution) {
        nSet(nativeObj, 1, resolution);
    }

    /** Factor the corners are scaled by after they are mapped back to the input size. */
    public void set_scaleResult(double scaleResult) {
        nSet(nativeObj, 2, scaleResult);
    }

    public void set_logTimes(boolean logTimes) {
        nSet(nativeObj, 3, logTimes ? 1 : 0);
    }

    @Override
    protected void finalize() throws Throwable {
        nDelete(nativeObj);
        super.finalize();
    }

    private static native long nNew();
    private static native void nSet(long nativeObj, int slot, double value);
    private static native void nDelete(long nativeObj);
}
