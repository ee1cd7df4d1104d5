/*
 * Wraps a native object by its address and reads its name, content type and content bytes through
 * static native calls that take that address. The wrapper owns the address and passes it to delete
 * when finalized.
 */
package com.ibm.ppsdk.ish;

import com.ibm.ppsdk.core.MatOfByte;

public class EmbeddedFile {

    @SuppressWarnings("unused")
    protected final long nativeObj;

    @SuppressWarnings("unused")
    protected EmbeddedFile(long nativeAddr) {
        nativeObj = nativeAddr;
    }

    /**
     * Returns native cpp object address.
     *
     * @return Native Address.
     */
    public long getNativeObjAddr() {
        return nativeObj;
    }

    @SuppressWarnings("unused")
    public static EmbeddedFile __fromPtr__(long addr) {
        return new EmbeddedFile(addr);
    }

    public String get_name() {
        return get_name_0(nativeObj);
    }

    public String get_contentType() {
        return get_contentType_0(nativeObj);
    }

    public MatOfByte get_content() {
        // The native call returns an address, which MatOfByte.fromNativeAddr wraps as a byte
        // matrix.
        return MatOfByte.fromNativeAddr(get_content_0(nativeObj));
    }

    @Override
    protected void finalize() throws Throwable {
        // After this runs, any address copied out through getNativeObjAddr is no longer valid.
        delete(nativeObj);
    }

    private static native void delete(long nativeObj);

    private static native String get_contentType_0( long nativeObj);
    private static native long get_content_0( long nativeObj);
    private static native String get_name_0( long nativeObj);
}
