package com.ibm.health.tiff

import android.graphics.Bitmap
import java.io.File

/**
 * A class for calling the TIFF SDK using JNI.
 */
object TiffSDK {

  /**
   * Decodes a TIFF [file] into a [Bitmap]
   */
  fun decodeFile(file: File): Bitmap? = nativeDecodePath(file.absolutePath)

  /**
   * Decodes the TIFF pages in [file] [index] away from the first page into a [Bitmap]
   */
  fun decodeFileWithIndex(file: File, index: Int): Bitmap? = nativeDecodePathWithIndex(file.absolutePath, index)

  /**
   * Returns the number of TIFF pages in the [file]
   */
  fun getDirCount(file: File): Int = nativeDirCount(file.absolutePath)

  /**
   * Implemented in the "tiffsdk" native library loaded in the init block below.
   */
  private external fun nativeDecodePath(path: String): Bitmap?
  private external fun nativeDecodePathWithIndex(path: String, index: Int): Bitmap?
  private external fun nativeDirCount(path: String): Int

  /**
   * Loading our native library
   */
  init {
    // Runs on first access to this object, so the native library is loaded before any external
    // function can be called.
    System.loadLibrary("tiffsdk")
  }
}
