/*
 * Converts camera frames from android.media.Image in YUV_420_888 or NV21 format into Mat objects.
 * imageToMat_GRAY wraps only the luma plane as a single-channel matrix. imageToMat_BGR writes a
 * colour image into dest. When the chroma pixel stride is 2, it wraps the planes directly and runs
 * an NV12 or NV21 conversion. Otherwise it packs Y, U and V into one contiguous I420 buffer
 * without row padding and converts that. An optional ByteBufferHolder lets callers reuse the
 * packing buffer across frames.
 */
package com.ibm.ppsdk.ish;

import android.media.Image;

import com.ibm.ppsdk.core.CvType;
import com.ibm.ppsdk.core.Mat;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ImageUtils {

    // values of android.graphics.ImageFormat
    private static final int ImageFormat_NV21 = 17;
    private static final int ImageFormat_YUV_420_888 = 35;

    public static Mat imageToMat_GRAY(Image image) {
        if (image == null)
            throw new IllegalArgumentException("image == null");

        if (image.getFormat() != ImageFormat_YUV_420_888 && image.getFormat() != ImageFormat_NV21)
            throw new IllegalArgumentException("Only YUV_420_888 and NV21 formats are supported");

        final Image.Plane[] imagePlanes = image.getPlanes();
        final int width = image.getWidth();
        final int height = image.getHeight();
        final ByteBuffer channel1 = imagePlanes[0].getBuffer();
        // The row stride can exceed width when rows are padded; passing it lets the Mat step over
        // the padding.
        final int bytesPerRow = imagePlanes[0].getRowStride();

        return new Mat(height, width, CvType.CV_8UC1, channel1, bytesPerRow);
    }

    public static void imageToMat_BGR(Image image, Mat dest, ByteBufferHolder holder) {
        if (image == null)
            throw new IllegalArgumentException("image == null");

        if (image.getFormat() != ImageFormat_YUV_420_888 && image.getFormat() != ImageFormat_NV21)
            throw new IllegalArgumentException("Only YUV_420_888 and NV21 formats are supported");

        if (dest == null)
            throw new IllegalArgumentException("dest == null");

        final Image.Plane[] imagePlanes = image.getPlanes();
        final int width = image.getWidth();
        final int height = image.getHeight();
        // A chroma pixel stride of 2 means the chroma samples are interleaved; any other stride
        // takes the planar copy path below.
        int pixelStride = imagePlanes[1].getPixelStride();
        if (pixelStride == 2) {
            ByteBuffer channel1 = imagePlanes[0].getBuffer();
            int bytesPerRow1 = imagePlanes[0].getRowStride();
            ByteBuffer channel2 = imagePlanes[1].getBuffer();
            int bytesPerRow2 = imagePlanes[1].getRowStride();
            ByteBuffer channel3 = imagePlanes[2].getBuffer();
            int bytesPerRow3 = imagePlanes[2].getRowStride();

            Mat mMatY = new Mat(height, width, CvType.CV_8UC1, channel1, bytesPerRow1);
            // Chroma is halved in both directions, and with pixel stride 2 each row holds
            // interleaved pairs. For example, a 640x480 frame gives 240 rows of 320 two-byte
            // elements.
            Mat mMatU = new Mat(height / 2, width / 2, CvType.CV_8UC2, channel2, bytesPerRow2);
            Mat mMatV = new Mat(height / 2, width / 2, CvType.CV_8UC2, channel3, bytesPerRow3);

            // Sometimes the V plane comes first (no need for deinterleaving)
            if (mMatV.dataAddr() - mMatU.dataAddr() > 0)
                Ish.cvtColor_YUV2BGR_NV12(mMatY, mMatU, dest);
            else
                Ish.cvtColor_YUV2BGR_NV21(mMatY, mMatV, dest);
        } else {
            // I420 needs a full Y plane plus two quarter-size chroma planes. For 640x480 that is
            // 640*(480+240)=460800 bytes: 307200 for Y and 76800 each for U and V.
            final int requiredBufferSize = width * (height + height/2);
            final ByteBuffer buffer;
            // Without a holder, a fresh buffer is allocated for every frame. It must be
            // array-backed, because array() is read below.
            if (holder == null) {
                buffer = ByteBufferHolder.makeArrayBackedByteBuffer(requiredBufferSize);
            } else {
                // reuse the holder's buffer when it already has the required size
                if (holder.getBuffer() != null && holder.getBuffer().capacity() == requiredBufferSize) {
                    ((Buffer) holder.getBuffer()).position(0);
                } else {
                    holder.setBuffer(ByteBufferHolder.makeArrayBackedByteBuffer(requiredBufferSize));
                }
                buffer = holder.getBuffer();
            }

            final byte[] imageByteArray = buffer.array();

            ByteBuffer channel1 = imagePlanes[0].getBuffer();
            ByteBuffer channel2 = imagePlanes[1].getBuffer();
            ByteBuffer channel3 = imagePlanes[2].getBuffer();

            // row stride of the Y plane
            int bytesPerRow = imagePlanes[0].getRowStride();

            // With no padding, the whole Y plane is read in one call of width*height bytes.
            if (bytesPerRow == width) {
                int totalElements = width * height;

                channel1.get(imageByteArray, 0, totalElements);
            } else {
                // copy channel one with adjusting the padding ( bytesPerRow - width )
                int paddingBytesChannel1 = bytesPerRow - width;
                int pos = 0;
                int offset = 0;

                for (int row = 0; row < height; row++) {
                    channel1.get(imageByteArray, offset, width);
                    offset += width;

                    // Padding is skipped only between rows, so the read never moves past the last
                    // row's data. For width 640 and stride 768, each skip is 128 bytes.
                    if (row < height - 1) {
                        pos = channel1.position() + paddingBytesChannel1;
                        ((Buffer) channel1).position(pos);
                    }
                }
            }

            // The V plane is read with this same padding, derived from plane 1's row stride.
            int paddingBytesChannel2 = imagePlanes[1].getRowStride() - (width / 2);

            if (paddingBytesChannel2 == 0) {
                int totalElements = (width * height) / 4;
                int elementsRemaining = totalElements;
                // Chroma follows the luma bytes, U first and then V, each width*height/4 bytes
                // long, giving the planar I420 order.
                int destOffset = width * height;

                channel2.get(imageByteArray, destOffset, elementsRemaining);

                destOffset += elementsRemaining;

                channel3.get(imageByteArray, destOffset, elementsRemaining);
            } else {
                int pos = 0;
                int offset = width * height;

                // offset continues from the end of Y, and after this loop it points at the start
                // of the V region, so the V loop appends directly after U.
                for (int row = 0; row < (height / 2); row++) {
                    channel2.get(imageByteArray, offset, width / 2);
                    offset += width / 2;

                    if (row < (height / 2) - 1) {
                        pos = channel2.position() + paddingBytesChannel2;
                        ((Buffer) channel2).position(pos);
                    }
                }

                for (int row = 0; row < (height / 2); row++) {
                    channel3.get(imageByteArray, offset, width / 2);
                    offset += width / 2;

                    if (row < (height / 2) - 1) {
                        pos = channel3.position() + paddingBytesChannel2;
                        ((Buffer) channel3).position(pos);
                    }
                }
            }

            // The packed buffer is viewed as one single-channel matrix of height*3/2 rows, the
            // form cvtColor_YUV2BGR_I420 takes.
            Mat mYUVMat = new Mat(height + height / 2, width, CvType.CV_8UC1, buffer);
            Ish.cvtColor_YUV2BGR_I420(mYUVMat, dest);
        }
    }
}
