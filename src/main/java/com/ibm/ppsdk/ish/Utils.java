package com.ibm.ppsdk.ish;

import android.graphics.Bitmap;

import com.ibm.ppsdk.core.Mat;

/** Loads the image library and converts between Android bitmaps and Mats. */
public class Utils {

    /** Name of the native image library, without the lib prefix and .so suffix. */
    private static final String LIBRARY_NAME = "ppsdk";

    public static void loadNativeLibrary() {
        System.loadLibrary(LIBRARY_NAME);
    }

    /** Fills mat with the pixels of an ARGB_8888 bitmap as RGBA bytes (CV_8UC4). */
    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        nBitmapToMat(bmp, mat.nativeObj);
    }

    /** Writes a 1-, 3- or 4-channel 8-bit Mat of the bitmap's size into the ARGB_8888 bitmap. */
    public static void matToBitmap(Mat mat, Bitmap bmp) {
        nMatToBitmap(mat.nativeObj, bmp);
    }

    private static native void nBitmapToMat(Bitmap bmp, long mat);
    private static native void nMatToBitmap(long mat, Bitmap bmp);
}
