package com.ibm.ppsdk.ish;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Keeps one frame buffer so that consecutive camera frames of one size reuse it. */
public class ByteBufferHolder {

    private ByteBuffer buffer;

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public void setBuffer(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * A direct buffer in native order (direct buffers are array-backed on Android), so a Mat can be
     * built over it and its array filled.
     */
    public static ByteBuffer makeArrayBackedByteBuffer(int size) {
        return ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
    }
}
