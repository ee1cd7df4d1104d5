// Stand-in helper of the native image library "ppsdk" (stubs/native/ppsdk), which can't be had:
// its JNI functions hand the Ish calls the app makes to these methods. Barcodes are read and
// written with ZXing, PDFs with PDFBox; document detection (largest bright region after an Otsu
// threshold) and keystone correction (a perspective warp) are written out here. Mats are read
// and written through the natives below, which live in the same library.
package com.ibm.ppsdk.ish;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

final class IshStandIn {
    private IshStandIn() {}

    private static final int CV_8UC1 = 0, CV_8UC4 = 24, CV_32SC2 = 12;
    /** Resolution at which an image becomes a PDF page. */
    private static final float PDF_DPI = 300f;

    static native long newMat();
    /** (Re)allocates mat and returns its data. */
    static native ByteBuffer create(long mat, int rows, int cols, int type);
    static native ByteBuffer data(long mat);
    /** rows, cols, type, step */
    static native int[] shape(long mat);
    static native double[] params(long params);
    static native long newBarcode(String text);

    // ---- model: the stand-in detector needs none; loading checks that the asset can be read

    static boolean loadModel(AssetManager mgr, String path) {
        try (InputStream in = mgr.open(path)) {
            return in.read() >= 0;
        } catch (Exception e) {
            return false;
        }
    }

    static void unloadModel() {
    }

    // ---- pixels

    /** The Mat's pixels as ARGB ints: 1 channel is gray, 3 are RGB, 4 are RGBA. */
    private static int[] argb(long mat) {
        int[] s = shape(mat);
        int rows = s[0], cols = s[1], ch = (s[2] >> 3) + 1, step = s[3];
        ByteBuffer d = data(mat);
        int[] px = new int[rows * cols];
        for (int r = 0; r < rows; r++)
            for (int c = 0; c < cols; c++) {
                int i = r * step + c * ch;
                int red = d.get(i) & 0xff, green = red, blue = red, alpha = 0xff;
                if (ch >= 3) {
                    green = d.get(i + 1) & 0xff;
                    blue = d.get(i + 2) & 0xff;
                    if (ch == 4) alpha = d.get(i + 3) & 0xff;
                }
                px[r * cols + c] = alpha << 24 | red << 16 | green << 8 | blue;
            }
        return px;
    }

    static void bitmapToMat(Bitmap bmp, long mat) {
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] px = new int[w * h];
        bmp.getPixels(px, 0, w, 0, 0, w, h);
        ByteBuffer d = create(mat, h, w, CV_8UC4);
        for (int p : px) d.put((byte) (p >> 16)).put((byte) (p >> 8)).put((byte) p).put((byte) (p >>> 24));
    }

    static void matToBitmap(long mat, Bitmap bmp) {
        int[] s = shape(mat);
        if (s[0] != bmp.getHeight() || s[1] != bmp.getWidth())
            throw new IllegalArgumentException("Mat and Bitmap sizes differ");
        bmp.setPixels(argb(mat), 0, s[1], 0, 0, s[1], s[0]);
    }

    // ---- document corners

    private static int[] ints(long mat) {
        int[] s = shape(mat);
        int[] v = new int[s[0] * s[1] * ((s[2] >> 3) + 1)];
        data(mat).order(ByteOrder.nativeOrder()).asIntBuffer().get(v);
        return v;
    }

    /** Corners ordered top-left, top-right, bottom-right, bottom-left, as x, y pairs. */
    private static double[] sortQuad(int[] xy) {
        int tl = 0, tr = 0, br = 0, bl = 0;
        for (int i = 1; i < xy.length / 2; i++) {
            int x = xy[2 * i], y = xy[2 * i + 1];
            if (x + y < xy[2 * tl] + xy[2 * tl + 1]) tl = i;
            if (x + y > xy[2 * br] + xy[2 * br + 1]) br = i;
            if (x - y > xy[2 * tr] - xy[2 * tr + 1]) tr = i;
            if (y - x > xy[2 * bl + 1] - xy[2 * bl]) bl = i;
        }
        return new double[]{xy[2 * tl], xy[2 * tl + 1], xy[2 * tr], xy[2 * tr + 1],
                xy[2 * br], xy[2 * br + 1], xy[2 * bl], xy[2 * bl + 1]};
    }

    private static double dist(double[] q, int a, int b) {
        return Math.hypot(q[2 * a] - q[2 * b], q[2 * a + 1] - q[2 * b + 1]);
    }

    /** Corners of the largest bright region (Otsu threshold), none when it covers under 5 %. */
    static long detectDocument(long input, long params) {
        double[] p = params(params);
        int[] s = shape(input);
        int rows = s[0], cols = s[1];
        double f = p[0] != 0 && p[1] > 0 && (double) rows * cols > p[1] ? Math.sqrt(rows * (double) cols / p[1]) : 1;
        int gw = Math.max(1, (int) (cols / f)), gh = Math.max(1, (int) (rows / f));
        int[] px = argb(input);
        int[] gray = new int[gw * gh];
        int[] hist = new int[256];
        for (int y = 0; y < gh; y++)
            for (int x = 0; x < gw; x++) {
                int c = px[Math.min(rows - 1, (int) (y * f)) * cols + Math.min(cols - 1, (int) (x * f))];
                int g = (((c >> 16) & 0xff) * 299 + ((c >> 8) & 0xff) * 587 + (c & 0xff) * 114) / 1000;
                gray[y * gw + x] = g;
                hist[g]++;
            }
        int threshold = otsu(hist, gray.length);
        int[] label = new int[gray.length];
        int[] queue = new int[gray.length];
        int best = 0, bestLabel = 0;
        for (int start = 0, next = 1; start < gray.length; start++) {
            if (label[start] != 0 || gray[start] <= threshold) continue;
            int head = 0, tail = 0;
            queue[tail++] = start;
            label[start] = next;
            while (head < tail) {
                int i = queue[head++], x = i % gw, y = i / gw;
                int[] nb = {x > 0 ? i - 1 : -1, x < gw - 1 ? i + 1 : -1, y > 0 ? i - gw : -1, y < gh - 1 ? i + gw : -1};
                for (int n : nb)
                    if (n >= 0 && label[n] == 0 && gray[n] > threshold) {
                        label[n] = next;
                        queue[tail++] = n;
                    }
            }
            if (tail > best) {
                best = tail;
                bestLabel = next;
            }
            next++;
        }
        long corners = newMat();
        if (best * 20 < gray.length) {
            create(corners, 0, 1, CV_32SC2);
            return corners;
        }
        int[] region = new int[best * 2];
        for (int i = 0, k = 0; i < label.length; i++)
            if (label[i] == bestLabel) {
                region[k++] = i % gw;
                region[k++] = i / gw;
            }
        double[] q = sortQuad(region);
        double scale = f * (p[2] > 0 ? p[2] : 1);
        ByteBuffer out = create(corners, 4, 1, CV_32SC2).order(ByteOrder.nativeOrder());
        for (double v : q) out.putInt((int) Math.round(v * scale));
        return corners;
    }

    private static int otsu(int[] hist, int total) {
        double sum = 0, sumB = 0, best = -1;
        for (int i = 0; i < 256; i++) sum += i * (double) hist[i];
        int weightB = 0, threshold = 127;
        for (int t = 0; t < 256; t++) {
            weightB += hist[t];
            if (weightB == 0 || weightB == total) continue;
            sumB += t * (double) hist[t];
            double mB = sumB / weightB, mF = (sum - sumB) / (total - weightB);
            double between = (double) weightB * (total - weightB) * (mB - mF) * (mB - mF);
            if (between > best) {
                best = between;
                threshold = t;
            }
        }
        return threshold;
    }

    // ---- keystone correction

    /** Mean width over mean height of the quad (the focal length is not used). */
    static double aspectRatioForQuad(long corners, int width, int height, double focalLength) {
        double[] q = sortQuad(ints(corners));
        return (dist(q, 0, 1) + dist(q, 3, 2)) / (dist(q, 0, 3) + dist(q, 1, 2));
    }

    /**
     * Warps the quad onto a rectangle as high as its longer side and scaling times as wide;
     * flags & 7 == 0 samples the nearest pixel, any other value interpolates bilinearly. Without
     * reorderCorners the corners are taken as top-left, top-right, bottom-left, bottom-right.
     */
    static void keystoneImage(long in, long out, long corners, double scaling, int flags, boolean reorderCorners) {
        int[] xy = ints(corners);
        double[] q = reorderCorners ? sortQuad(xy)
                : new double[]{xy[0], xy[1], xy[2], xy[3], xy[6], xy[7], xy[4], xy[5]};
        double height = Math.max(dist(q, 0, 3), dist(q, 1, 2));
        double width = scaling > 0 ? height * scaling : Math.max(dist(q, 0, 1), dist(q, 3, 2));
        int w = Math.max(1, (int) Math.round(width)), h = Math.max(1, (int) Math.round(height));
        double[] hm = homography(new double[]{0, 0, w - 1, 0, w - 1, h - 1, 0, h - 1}, q);
        int[] s = shape(in);
        int ch = (s[2] >> 3) + 1, step = s[3];
        ByteBuffer src = data(in);
        ByteBuffer dst = create(out, h, w, s[2]);
        boolean nearest = (flags & 7) == 0;
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                double d = hm[6] * x + hm[7] * y + 1;
                double sx = (hm[0] * x + hm[1] * y + hm[2]) / d, sy = (hm[3] * x + hm[4] * y + hm[5]) / d;
                sx = Math.max(0, Math.min(s[1] - 1, sx));
                sy = Math.max(0, Math.min(s[0] - 1, sy));
                int x0 = nearest ? (int) Math.round(sx) : (int) sx, y0 = nearest ? (int) Math.round(sy) : (int) sy;
                int x1 = Math.min(s[1] - 1, x0 + 1), y1 = Math.min(s[0] - 1, y0 + 1);
                double fx = nearest ? 0 : sx - x0, fy = nearest ? 0 : sy - y0;
                for (int c = 0; c < ch; c++) {
                    double v = (src.get(y0 * step + x0 * ch + c) & 0xff) * (1 - fx) * (1 - fy)
                            + (src.get(y0 * step + x1 * ch + c) & 0xff) * fx * (1 - fy)
                            + (src.get(y1 * step + x0 * ch + c) & 0xff) * (1 - fx) * fy
                            + (src.get(y1 * step + x1 * ch + c) & 0xff) * fx * fy;
                    dst.put((y * w + x) * ch + c, (byte) Math.round(v));
                }
            }
    }

    /** The 3x3 projective map (h22 = 1) taking the four points from onto the four points to. */
    private static double[] homography(double[] from, double[] to) {
        double[][] a = new double[8][9];
        for (int i = 0; i < 4; i++) {
            double x = from[2 * i], y = from[2 * i + 1], u = to[2 * i], v = to[2 * i + 1];
            a[2 * i] = new double[]{x, y, 1, 0, 0, 0, -x * u, -y * u, u};
            a[2 * i + 1] = new double[]{0, 0, 0, x, y, 1, -x * v, -y * v, v};
        }
        for (int col = 0; col < 8; col++) {
            int pivot = col;
            for (int r = col + 1; r < 8; r++) if (Math.abs(a[r][col]) > Math.abs(a[pivot][col])) pivot = r;
            double[] t = a[col]; a[col] = a[pivot]; a[pivot] = t;
            for (int r = 0; r < 8; r++) {
                if (r == col || a[col][col] == 0) continue;
                double k = a[r][col] / a[col][col];
                for (int c = col; c < 9; c++) a[r][c] -= k * a[col][c];
            }
        }
        double[] h = new double[8];
        for (int i = 0; i < 8; i++) h[i] = a[i][8] / a[i][i];
        return h;
    }

    // ---- PDF

    /** One page holding the image as JPEG at 300 dpi, written into buffer. */
    static boolean writeImagePDFintoMemory(long buffer, long image) {
        int[] s = shape(image);
        BufferedImage img = new BufferedImage(s[1], s[0], BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, s[1], s[0], argb(image), 0, s[1]);
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream bytes = new ByteArrayOutputStream()) {
            PDImageXObject x = JPEGFactory.createFromImage(doc, img);
            float w = s[1] * 72 / PDF_DPI, h = s[0] * 72 / PDF_DPI;
            PDPage page = new PDPage(new PDRectangle(w, h));
            doc.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                content.drawImage(x, 0, 0, w, h);
            }
            doc.save(bytes);
            create(buffer, bytes.size(), 1, CV_8UC1).put(bytes.toByteArray());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Writes the pages of the PDFs held in the packed MatOfByte handles, in order, to path. */
    static boolean concatenateSinglePagePDFs(String path, long inputs) {
        int[] s = shape(inputs);
        int[] handles = s[0] == 0 ? new int[0] : ints(inputs);
        List<PDDocument> sources = new ArrayList<>();
        try (PDDocument out = new PDDocument()) {
            for (int i = 0; i < handles.length / 2; i++) {
                long h = ((long) handles[2 * i] << 32) | (handles[2 * i + 1] & 0xffffffffL);
                ByteBuffer d = data(h);
                byte[] pdf = new byte[d.remaining()];
                d.get(pdf);
                PDDocument src = Loader.loadPDF(pdf);
                sources.add(src);
                for (PDPage page : src.getPages()) out.importPage(page);
            }
            out.save(new File(path));
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            for (PDDocument d : sources) try { d.close(); } catch (Exception ignored) { }
        }
    }

    // ---- barcodes (format ids are single bits)

    private static final int[] IDS = {4, 16, 128, 4096, 8192};
    private static final BarcodeFormat[] FORMATS = {BarcodeFormat.CODE_39, BarcodeFormat.CODE_128,
            BarcodeFormat.DATA_MATRIX, BarcodeFormat.PDF_417, BarcodeFormat.QR_CODE};

    /**
     * The barcodes in the sub-rectangle of the image (first channel or luma); the result points are
     * not reported, so their rotation is not applied.
     */
    static List<Barcode> readBarcodes(long image, long params) {
        double[] p = params(params);
        int[] s = shape(image);
        int rows = s[0], cols = s[1];
        int[] px = argb(image);
        byte[] lum = new byte[rows * cols];
        for (int i = 0; i < px.length; i++)
            lum[i] = (byte) ((((px[i] >> 16) & 0xff) * 299 + ((px[i] >> 8) & 0xff) * 587 + (px[i] & 0xff) * 114) / 1000);
        int x = (int) p[3], y = (int) p[4], w = (int) p[5], h = (int) p[6];
        if (w <= 0 || h <= 0) {
            x = 0; y = 0; w = cols; h = rows;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> formats = new ArrayList<>();
        for (int i = 0; i < IDS.length; i++) if (((int) p[1] & IDS[i]) != 0) formats.add(FORMATS[i]);
        if (!formats.isEmpty()) hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        if (p[0] != 0) hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        List<Barcode> found = new ArrayList<>();
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(lum, cols, rows, x, y, w, h, false)));
            for (Result r : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bitmap, hints))
                found.add(new Barcode(newBarcode(r.getText())));
        } catch (NotFoundException e) {
            // no barcode
        }
        return found;
    }

    /** Renders text as a w x h (or the format's minimum size) black-on-white CV_8UC1 image. */
    static boolean writeBarcode(long image, String text, int formatId, int w, int h, int margin) {
        BarcodeFormat format = null;
        for (int i = 0; i < IDS.length; i++) if (IDS[i] == formatId) format = FORMATS[i];
        if (format == null) return false;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, margin);
        try {
            BitMatrix m = new MultiFormatWriter().encode(text, format, w, h, hints);
            ByteBuffer d = create(image, m.getHeight(), m.getWidth(), CV_8UC1);
            for (int r = 0; r < m.getHeight(); r++)
                for (int c = 0; c < m.getWidth(); c++) d.put((byte) (m.get(c, r) ? 0 : 255));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
