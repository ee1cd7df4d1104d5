/*
 * Exposes read-only properties of a native PDF information object: return code and message,
 * version and extension level, encryption flag, page count and document type. Each value is
 * fetched on every call by a static native method given the stored address, and nothing is cached
 * on the Java side.
 */
package com.ibm.ppsdk.ish;

public class PDFInfo {

    @SuppressWarnings("unused")
    protected final long nativeObj;

    @SuppressWarnings("unused")
    protected PDFInfo(long nativeAddr) {
        // The address is stored as-is, and the wrapper takes ownership, since finalize passes it
        // to delete.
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
    public static PDFInfo __fromPtr__(long addr) {
        // Every call creates a new wrapper that owns addr. Two wrappers for the same address would
        // each pass it to delete when finalized.
        return new PDFInfo(addr);
    }

    public int get_returnCode() {
        return get_returnCode_0(nativeObj);
    }

    public String get_returnMessage() {
        return get_returnMessage_0(nativeObj);
    }

    public String get_pdfVersion() {
        return get_pdfVersion_0(nativeObj);
    }

    public int get_pdfExtensionLevel() {
        return get_pdfExtensionLevel_0(nativeObj);
    }

    public boolean get_encrypted() {
        return get_encrypted_0(nativeObj);
    }

    public int get_pagesCount() {
        return get_pagesCount_0(nativeObj);
    }

    public int get_documentType() {
        return get_documentType_0(nativeObj);
    }

    @Override
    protected void finalize() throws Throwable {
        // Frees the native object when the wrapper is garbage collected. Any address obtained from
        // getNativeObjAddr is invalid afterwards.
        delete(nativeObj);
    }

    private static native void delete(long nativeObj);

    
    private static native int get_returnCode_0( long nativeObj);
    private static native String get_returnMessage_0( long nativeObj);
    private static native String get_pdfVersion_0( long nativeObj);
    private static native int get_pdfExtensionLevel_0( long nativeObj);
    private static native boolean get_encrypted_0( long nativeObj);
    private static native int get_pagesCount_0( long nativeObj);
    private static native int get_documentType_0( long nativeObj);
}
