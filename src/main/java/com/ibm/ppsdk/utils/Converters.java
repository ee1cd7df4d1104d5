package com.ibm.ppsdk.utils;

import com.ibm.ppsdk.core.CvType;
import com.ibm.ppsdk.core.Mat;
import com.ibm.ppsdk.core.MatOfByte;

import java.util.List;

/**
 * Packs lists of Mats into one Mat of native handles (n x 1, CV_32SC2: high and low 32 bits of
 * each handle) so that a list crosses to native code as a single handle, and back.
 */
public class Converters {

    /** Adds each element of vv_uchar to mats (keeping them alive) and packs their handles. */
    public static Mat vector_vector_uchar_to_Mat(List<MatOfByte> vv_uchar, List<Mat> mats) {
        if (vv_uchar == null || vv_uchar.isEmpty())
            return new Mat();
        mats.addAll(vv_uchar);
        int[] handles = new int[mats.size() * 2];
        for (int i = 0; i < mats.size(); i++) {
            long addr = mats.get(i).nativeObj;
            handles[2 * i] = (int) (addr >>> 32);
            handles[2 * i + 1] = (int) addr;
        }
        Mat res = new Mat(mats.size(), 1, CvType.CV_32SC2);
        res.put(0, 0, handles);
        return res;
    }

    /** Clears vv_uchar and fills it with a MatOfByte for each handle packed in m. */
    public static void Mat_to_vector_vector_uchar(Mat m, List<MatOfByte> vv_uchar) {
        vv_uchar.clear();
        int[] handles = new int[m.rows() * 2];
        m.get(0, 0, handles);
        for (int i = 0; i < m.rows(); i++)
            vv_uchar.add(MatOfByte.fromNativeAddr(((long) handles[2 * i] << 32) | (handles[2 * i + 1] & 0xffffffffL)));
    }
}
