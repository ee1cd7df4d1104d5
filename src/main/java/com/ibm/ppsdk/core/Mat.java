package com.ibm.ppsdk.core;

import java.nio.ByteBuffer;

/**
 * Java handle to a native n-dimensional matrix (an image or a list of values) of the image
 * library. The data lives in native memory; a Mat built over a direct buffer shares that buffer.
 */
public class Mat {

    public final long nativeObj;

    protected Mat(long addr) {
        if (addr == 0)
            throw new UnsupportedOperationException("Native object address is NULL");
        nativeObj = addr;
    }

    /** An empty Mat; the native calls that fill it give it its size and type. */
    public Mat() {
        this(nCreate());
    }

    public Mat(int rows, int cols, int type) {
        this(nCreateSized(rows, cols, type));
    }

    /** A Mat over the direct buffer data, rows packed without padding. */
    public Mat(int rows, int cols, int type, ByteBuffer data) {
        this(nWrap(rows, cols, type, data, 0));
    }

    /** A Mat over the direct buffer data, each row step bytes from the last. */
    public Mat(int rows, int cols, int type, ByteBuffer data, int step) {
        this(nWrap(rows, cols, type, data, step));
    }

    public int rows() {
        return nRows(nativeObj);
    }

    public int cols() {
        return nCols(nativeObj);
    }

    /** Native address of the first element. */
    public long dataAddr() {
        return nDataAddr(nativeObj);
    }

    /** Frees the data now; the Mat is then empty. */
    public void release() {
        nRelease(nativeObj);
    }

    /** Writes data into the elements of a 32-bit integer Mat from (row, col) on. */
    public int put(int row, int col, int[] data) {
        return nPutI(nativeObj, row, col, data);
    }

    /** Reads the elements of a 32-bit integer Mat from (row, col) on into data. */
    public int get(int row, int col, int[] data) {
        return nGetI(nativeObj, row, col, data);
    }

    @Override
    protected void finalize() throws Throwable {
        nDelete(nativeObj);
        super.finalize();
    }

    private static native long nCreate();
    private static native long nCreateSized(int rows, int cols, int type);
    private static native long nWrap(int rows, int cols, int type, ByteBuffer data, long step);
    private static native int nRows(long nativeObj);
    private static native int nCols(long nativeObj);
    private static native long nDataAddr(long nativeObj);
    private static native void nRelease(long nativeObj);
    private static native void nDelete(long nativeObj);
    private static native int nPutI(long nativeObj, int row, int col, int[] data);
    private static native int nGetI(long nativeObj, int row, int col, int[] data);
}
