/*
 * Holds the result of a native PDF split as an object address. It reads the return code, message,
 * document type and embedded file list through static native calls, then frees the native object
 * in finalize.
 */
package com.ibm.ppsdk.ish;

import java.util.List;

public class PDFSplitResult {

    @SuppressWarnings("unused")
    protected final long nativeObj;

    @SuppressWarnings("unused")
    protected PDFSplitResult(long nativeAddr) {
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
    public static PDFSplitResult __fromPtr__(long addr) {
        return new PDFSplitResult(addr);
    }

    /**
     * PDF split operation return code.
     */
    public int get_returnCode() {
        return get_returnCode_0(nativeObj);
    }

    /**
     * PDF split operation return code message.
     */
    public String get_returnMessage() {
        return get_returnMessage_0(nativeObj);
    }

    /**
     * Split document type.
     */
    public int get_documentType() {
        return get_documentType_0(nativeObj);
    }

    /**
     * List of embedded files.
     */
    @SuppressWarnings("unused")
    public List<EmbeddedFile> get_embeddedFiles() {
        // Each call goes to native code again; the list is not cached here.
        return get_embeddedFiles_0(nativeObj);
    }

    @Override
    protected void finalize() throws Throwable {
        // Releases the native result when this wrapper is collected, so addresses kept from
        // getNativeObjAddr must not outlive it.
        delete(nativeObj);
    }

    private static native void delete(long nativeObj);

    
    private static native int get_returnCode_0( long nativeObj);
    private static native String get_returnMessage_0( long nativeObj);
    private static native int get_documentType_0( long nativeObj);
    private static native List<EmbeddedFile> get_embeddedFiles_0( long nativeObj);
}
