// Stand-in helper of the "tiffsdk" native library (stubs/native/tiffsdk), which can't be had: the
// JNI functions call these methods, which read TIFF directories with the JDK's javax.imageio TIFF
// reader and build Android bitmaps.
package com.ibm.health.tiff;

import android.graphics.Bitmap;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Iterator;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

final class TiffPages {
    private TiffPages() {}

    /** Page index of the TIFF at path as an ARGB_8888 bitmap, or null when it can't be read. */
    static Bitmap decode(String path, int index) {
        try (ImageInputStream in = ImageIO.createImageInputStream(new File(path))) {
            ImageReader reader = reader(in);
            if (reader == null || index < 0 || index >= reader.getNumImages(true)) return null;
            BufferedImage image = reader.read(index);
            int w = image.getWidth(), h = image.getHeight();
            return Bitmap.createBitmap(image.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            return null;
        }
    }

    /** Number of directories (pages) of the TIFF at path; 0 when it can't be read. */
    static int count(String path) {
        try (ImageInputStream in = ImageIO.createImageInputStream(new File(path))) {
            ImageReader reader = reader(in);
            return reader == null ? 0 : reader.getNumImages(true);
        } catch (Exception e) {
            return 0;
        }
    }

    private static ImageReader reader(ImageInputStream in) {
        if (in == null) return null;
        Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName("tiff");
        if (!readers.hasNext()) return null;
        ImageReader reader = readers.next();
        reader.setInput(in);
        return reader;
    }
}
