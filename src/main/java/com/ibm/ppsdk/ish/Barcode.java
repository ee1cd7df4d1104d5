package com.ibm.ppsdk.ish;

/** Java handle to one native barcode found by {@link Ish#readBarcodes}. */
public class Barcode {

    protected final long nativeObj;

    protected Barcode(long addr) {
        nativeObj = addr;
    }

    public String get_text() {
        return get_text_0(nativeObj);
    }

    @Override
    protected void finalize() throws Throwable {
        delete(nativeObj);
        super.finalize();
    }

    private static native String get_text_0(long nativeObj);
    private static native void delete(long nativeObj);
}
