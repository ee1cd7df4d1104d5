/*
 * Exposes a static Java API over native routines for document images: corner detection and quality
 * checks, perspective correction, color conversion, encoding to image and PDF files or byte
 * buffers, PDF split, merge and inspection, barcode reading and writing, binarisation, color
 * quantisation, and deskew, orientation and dewarp steps. Each public method reads the nativeObj
 * handle of every Mat-typed argument and passes it, with the plain values, to one private native
 * method. Shorter overloads call separately numbered native entry points, so omitted arguments are
 * settled natively, not filled in here. Native results returned as a long are wrapped in result
 * objects. Lists of byte buffers are packed into one Mat through Converters.
 */
package com.ibm.ppsdk.ish;

import android.content.res.AssetManager;

import com.ibm.ppsdk.core.Mat;
import com.ibm.ppsdk.core.MatOfByte;
import com.ibm.ppsdk.core.MatOfInt;
import com.ibm.ppsdk.core.MatOfPoint;
import com.ibm.ppsdk.utils.Converters;

import java.util.ArrayList;
import java.util.List;

// Java bindings for the native Ish image processing library; every wrapper forwards the native handles of its arguments.
public class Ish {

    /**
     * Consecutive codes 0 to 3. imageToPDF and the convertAndMerge methods take a plain int or a
     * MatOfInt for format and forward it unchanged, so nothing in Java checks a value against this
     * range.
     */
    public static final int
            FileFormat_PNG = 0,
            FileFormat_JPEG = 1,
            FileFormat_TIFF = 2,
            FileFormat_PDF = 3;


    /**
     * Two document-type codes, with 0 as the unknown case. No wrapper in this class takes a
     * document type as a parameter.
     */
    public static final int
            PDFDocType_PDF_DOC_TYPE_UNKNOWN = 0,
            PDFDocType_PDF_DOC_TYPE_E_REZEPT = 1;


    /**
     * Result codes where 0 alone means success and 1 to 5 each name a distinct failure. A caller
     * can therefore test for success with a single comparison against PDFReturnCode_PDF_RC_OK
     * instead of listing the error values.
     */
    public static final int
            PDFReturnCode_PDF_RC_OK = 0,
            PDFReturnCode_PDF_IO_ERROR = 1,
            PDFReturnCode_PDF_RC_WRONG_PASSWD = 2,
            PDFReturnCode_PDF_RC_CORRUPTED_OR_UNSUPPORTED = 3,
            PDFReturnCode_PDF_RC_OTHER_ERROR = 4,
            PDFReturnCode_PDF_RC_IN_PDF_NOT_MRC = 5;


    /**
     * Four orientation codes numbered 0 to 3. rotateMat and rotatePNGInMemory take the rotation as
     * a plain int without any Java-side range check, so a value outside 0 to 3 reaches the native
     * code unchanged.
     */
    public static final int
            ROT_NONE = 0,
            ROT_RIGHT = 1,
            ROT_LEFT = 2,
            ROT_DOWN = 3;

    /**
     * Each code is a single bit: 4 = 1<<2, 16 = 1<<4, 128 = 1<<7, 4096 = 1<<12, 8192 = 1<<13,
     * declared out of numeric order. Because no two share a bit, an OR such as CODE_128 | QR_CODE
     * = 8208 still shows each member. writeBarcode takes one formatId as a plain int.
     */
    public static final int
            BarcodeFormat_BARCODE_CODE_128 = 16,
            BarcodeFormat_BARCODE_QR_CODE = 8192,
            BarcodeFormat_BARCODE_CODE_39 = 4,
            BarcodeFormat_BARCODE_DATA_MATRIX = 128,
            BarcodeFormat_BARCODE_PDF_417 = 4096;

    /**
     * The modes 0 to 5 and INTER_MAX = 7 fit in the low three bits, while WARP_FILL_OUTLIERS = 8
     * and WARP_INVERSE_MAP = 16 occupy bits 3 and 4 above them. A mode and a warp bit therefore OR
     * without collision, for example INTER_LINEAR | WARP_INVERSE_MAP = 17. keystoneImage forwards
     * its interpolation int as the native flags argument.
     */
    public static final int
            INTER_NEAREST = 0,
            INTER_LINEAR = 1,
            INTER_CUBIC = 2,
            INTER_AREA = 3,
            INTER_LANCZOS4 = 4,
            INTER_LINEAR_EXACT = 5,
            INTER_MAX = 7,
            WARP_FILL_OUTLIERS = 8,
            WARP_INVERSE_MAP = 16;

    /**
     * JNI derives each native symbol name from the package, the class and the method name.
     * Renaming a native method, or moving or renaming this class, breaks the link, and the break
     * shows up only at call time as UnsatisfiedLinkError. The same applies to every native
     * declaration in this class.
     */
    private static native String getVersion_0();

    /**
     * A plain pass-through with no caching, so every call crosses into native code and returns
     * whatever string it builds.
     */
    public static String getVersion() {
        return getVersion_0();
    }

    private static native String get3rdpartyLibsVersion_0();

    /**
     * Follows the same pattern as getVersion. The returned string is not parsed or cached in Java.
     */
    public static String get3rdpartyLibsVersion() {
        return get3rdpartyLibsVersion_0();
    }

    private static native String getBuildInfo_0();

    /**
     * Another uncached string pass-through. Nothing in Java depends on its content.
     */
    public static String getBuildInfo() {
        return getBuildInfo_0();
    }

    /**
     * Receives a single Mat handle, no output handle and no return value. Any rotation it performs
     * can therefore only come back to the caller through that same Mat.
     */
    private static native void rotateMat_0(long grayscale_nativeObj, int to);

    /**
     * Neither the Mat type nor the 'to' value is checked here. A null grayscale throws
     * NullPointerException when its nativeObj field is read, before any native call is made.
     */
    public static void rotateMat(Mat grayscale, int to) {
        rotateMat_0(grayscale.nativeObj, to);
    }

    /**
     * Unlike most entry points, this one receives the AssetManager object itself rather than a
     * long handle, together with the model path as a string.
     */
    private static native boolean n_loadModelFromAssets(AssetManager mgr, String nativeModelPath);

    /**
     * Returns the native success flag unchanged. A false result raises nothing on the Java side,
     * so the caller must check the boolean.
     */
    public static boolean loadModelFromAssets(AssetManager mgr, String nativeModelPath) {
        return n_loadModelFromAssets(mgr, nativeModelPath);
    }

    private static native boolean loadModel_0(String nativeModelPath);

    /**
     * Takes a filesystem path instead of an AssetManager. Neither loader returns a handle, and
     * unloadModel takes no argument, so the loaded model can only be held on the native side, not
     * in any Java field.
     */
    public static boolean loadModel(String nativeModelPath) {
        return loadModel_0(nativeModelPath);
    }

    private static native void unloadModel_0();

    /**
     * Has no argument to identify a model, so it acts on whatever model the native side currently
     * holds from an earlier load call.
     */
    public static void unloadModel() {
        unloadModel_0();
    }

    /**
     * Returns the native result object as a long, which detectDocument wraps at once so the raw
     * value never reaches callers.
     */
    private static native long detectDocument_0(long input_nativeObj, long param_nativeObj);

    /**
     * The long from detectDocument_0 goes straight into a new DetectDocumentResult, which becomes
     * the only Java reference to that native result. A null param throws NullPointerException
     * before the native call.
     */
    public static DetectDocumentResult detectDocument(Mat input, DetectDocumentParameters param) {
        return new DetectDocumentResult(detectDocument_0(input.nativeObj, param.nativeObj));
    }


    /**
     * No DetectDocumentParameters object is built here. The settings for this call are whatever
     * the parameterless native variant detectDocument_1 uses.
     */
    public static DetectDocumentResult detectDocument(Mat input) {
        return new DetectDocumentResult(detectDocument_1(input.nativeObj));
    }


    /**
     * Corners and parameters go by handle, while width and height go as plain ints. The returned
     * long is wrapped in a CheckDocumentQualityResult, the same way detectDocument wraps its
     * result.
     */
    public static CheckDocumentQualityResult checkDocumentQuality(int width, int height, MatOfPoint corners, CheckDocumentQualityParameters param) {
        return new CheckDocumentQualityResult(checkDocumentQuality_0(width, height, corners.nativeObj, param.nativeObj));
    }


    /**
     * Calls checkDocumentQuality_1, a separate native variant that has no parameter handle at all,
     * rather than passing a default object from Java.
     */
    public static CheckDocumentQualityResult checkDocumentQuality(int width, int height, MatOfPoint corners) {
        return new CheckDocumentQualityResult(checkDocumentQuality_1(width, height, corners.nativeObj));
    }


    /**
     * Only the corner handle is forwarded, with no width or height, so the answer can depend only
     * on the point data in corners.
     */
    public static boolean isClockwise(MatOfPoint corners) {
        return isClockwise_0(corners.nativeObj);
    }


    /**
     * Returns nothing and receives no output Mat. The sorted order can therefore only come back
     * through the caller's corners object, which this call may change.
     */
    public static void sortPointsInQuad(MatOfPoint corners) {
        sortPointsInQuad_0(corners.nativeObj);
    }


    /**
     * The four overloads drop trailing arguments one at a time: first aspectRatioLimit, then
     * isPortrait, then focalLength. Each maps to its own native variant, _0 to _3, so the omitted
     * values are chosen natively.
     */
    public static double aspectRatioForQuad(MatOfPoint corners, int width, int height, double focalLength, boolean isPortrait, double aspectRatioLimit) {
        return aspectRatioForQuad_0(corners.nativeObj, width, height, focalLength, isPortrait, aspectRatioLimit);
    }


    /**
     * Omits aspectRatioLimit by calling aspectRatioForQuad_1, whose native signature lacks it
     * entirely.
     */
    public static double aspectRatioForQuad(MatOfPoint corners, int width, int height, double focalLength, boolean isPortrait) {
        return aspectRatioForQuad_1(corners.nativeObj, width, height, focalLength, isPortrait);
    }


    /**
     * Omits isPortrait as well. aspectRatioForQuad_2 takes only the corners, the size and
     * focalLength.
     */
    public static double aspectRatioForQuad(MatOfPoint corners, int width, int height, double focalLength) {
        return aspectRatioForQuad_2(corners.nativeObj, width, height, focalLength);
    }


    /**
     * Shortest form: aspectRatioForQuad_3 receives just the corner handle and the two ints.
     */
    public static double aspectRatioForQuad(MatOfPoint corners, int width, int height) {
        return aspectRatioForQuad_3(corners.nativeObj, width, height);
    }


    /**
     * The result comes from the corner points alone. No image size is passed, so its units follow
     * whatever coordinates corners holds.
     */
    public static double quadArea(MatOfPoint corners) {
        return quadArea_0(corners.nativeObj);
    }


    /**
     * A single double computed natively from the corner handle. Java applies no threshold or range
     * check to it.
     */
    public static double quadAngleQuality(MatOfPoint corners) {
        return quadAngleQuality_0(corners.nativeObj);
    }


    /**
     * Applies projective transformation, also known as keystone transformation to image in order to remap arbitrary
     * quadrangle to rectangle.
     *
     * @param input         input image
     * @param output        output image
     * @param corners       quadrilateral represented by coordinate of its corners, e.g. for photo of rectified rectangle
     *                      could be like:
     *                      (top left:    x1=81, y1=190),
     *                      (top right:   x2=256, y2=172),
     *                      (bottom left: x3=105, y3=414),
     *                      (bottom right:x4=284, y4=390)
     *                      it also may be considered as 3x3 homogeneous coordinates Mat like that:
     *                      (hc[0], hc[1], hc[2]) = (x1, x2, x3)
     *                      (hc[3], hc[4], hc[5]) = (y1, y2, y3)
     *                      (hc[6], hc[7], 1.0)   = (1.0, 1.0, 1.0)
     * @param aspectRatio   aspect ratio, used to define width and height of rectangle in "abstract" measurement
     * @param interpolation remapping interpolation method
     * @param isInputMirrored if input Mat has horizontally mirrored orientation e.g after front camera capture
     */
    public static void keystoneImage(Mat input, Mat output, MatOfPoint corners, double aspectRatio, int interpolation, boolean isInputMirrored) {
        // Arguments are matched to the native method by position, not by name. isInputMirrored
        // arrives as the native reorderCorners argument and aspectRatio as scaling, so reordering
        // either list without the other swaps their meaning silently.
        keystoneImage_0(input.nativeObj, output.nativeObj, corners.nativeObj, aspectRatio, interpolation, isInputMirrored);
    }


    /**
     * Applies projective transformation, also known as keystone transformation to image in order to remap arbitrary
     * quadrangle to rectangle.
     * May be usually used after {@link #detectDocument(Mat)}.
     *
     * @param input         input image
     * @param output        output image
     * @param corners       quadrilateral represented by coordinate of its corners, e.g. for photo of rectified rectangle
     *                      could be like:
     *                      (top left:    x1=81, y1=190),
     *                      (top right:   x2=256, y2=172),
     *                      (bottom left: x3=105, y3=414),
     *                      (bottom right:x4=284, y4=390)
     *                      it also may be considered as 3x3 homogeneous coordinates Mat like that:
     *                      (hc[0], hc[1], hc[2]) = (x1, x2, x3)
     *                      (hc[3], hc[4], hc[5]) = (y1, y2, y3)
     *                      (hc[6], hc[7], 1.0)   = (1.0, 1.0, 1.0)
     * @param aspectRatio   aspect ratio, used to define width and height of rectangle in "abstract" measurement
     * @param interpolation remapping interpolation method
     */
    public static void keystoneImage(Mat input, Mat output, MatOfPoint corners, double aspectRatio, int interpolation) {
        // Leaves out the mirrored flag by calling keystoneImage_1, which has no reorderCorners
        // parameter at all.
        keystoneImage_1(input.nativeObj, output.nativeObj, corners.nativeObj, aspectRatio, interpolation);
    }


    public static void keystoneImage(Mat input, Mat output, MatOfPoint corners, double aspectRatio) {
        // Also drops the interpolation value. keystoneImage_2 takes only scaling beyond the three
        // handles, so the interpolation it uses is decided natively.
        keystoneImage_2(input.nativeObj, output.nativeObj, corners.nativeObj, aspectRatio);
    }


    /**
     * Source and destination are separate handles. Passing the same Mat for both is left to the
     * native side to handle.
     */
    public static void cvtColor_BGR2GRAY(Mat input, Mat output) {
        cvtColor_BGR2GRAY_0(input.nativeObj, output.nativeObj);
    }


    /**
     * Takes the whole frame as one Mat. The three-argument overload further down takes the Y plane
     * and the UV plane separately.
     */
    public static void cvtColor_YUV2BGR_NV21(Mat yuv, Mat output) {
        cvtColor_YUV2BGR_NV21_0(yuv.nativeObj, output.nativeObj);
    }


    public static void cvtColor_YUV2BGR_NV12(Mat y, Mat output, Mat uv) {
        // The output handle sits between the two input planes, in both the Java and the native
        // order. Swapping output and uv by mistake still compiles, because all three are Mat.
        cvtColor_YUV2BGR_NV12_0(y.nativeObj, output.nativeObj, uv.nativeObj);
    }


    public static void cvtColor_YUV2BGR_NV21(Mat y, Mat output, Mat uv) {
        // Same three-handle layout as the NV12 variant, with output in the middle. Java overload
        // resolution picks this variant rather than the one-input form because it has three
        // arguments.
        cvtColor_YUV2BGR_NV21_1(y.nativeObj, output.nativeObj, uv.nativeObj);
    }


    public static void cvtColor_YUV2BGR_I420(Mat i420, Mat output) {
        // Single-Mat input like the first NV21 form, but it routes to its own native converter.
        cvtColor_YUV2BGR_I420_0(i420.nativeObj, output.nativeObj);
    }


    public static boolean writeBinaryTIFF(String path, Mat input) {
        // The image handle is forwarded to a native parameter named raw. Success or failure comes
        // back only as the boolean.
        return writeBinaryTIFF_0(path, input.nativeObj);
    }


    public static boolean writeBinaryTIFFintoMemory(Mat input, MatOfByte buffer) {
        // Encodes into the caller's MatOfByte. The buffer is passed by handle, so the bytes land
        // in that existing object instead of being returned.
        return writeBinaryTIFFintoMemory_0(input.nativeObj, buffer.nativeObj);
    }


    public static boolean writeBinaryPNG(String path, Mat input, int compression) {
        // compression is forwarded unchecked. The two-argument overload calls writeBinaryPNG_1,
        // which has no compression parameter.
        return writeBinaryPNG_0(path, input.nativeObj, compression);
    }


    public static boolean writeBinaryPNG(String path, Mat input) {
        return writeBinaryPNG_1(path, input.nativeObj);
    }


    public static boolean writeBinaryPNGintoMemory(Mat input, MatOfByte buffer, int compression) {
        // The in-memory form puts the image first and the buffer second, the same order as the
        // TIFF, JPEG and JP2 intoMemory methods.
        return writeBinaryPNGintoMemory_0(input.nativeObj, buffer.nativeObj, compression);
    }


    public static boolean writeBinaryPNGintoMemory(Mat input, MatOfByte buffer) {
        return writeBinaryPNGintoMemory_1(input.nativeObj, buffer.nativeObj);
    }


    public static boolean writeJP2(String path, Mat input, float bits) {
        // bits is a float, unlike the int quality and compression settings of the other encoders.
        // It goes to native unchanged.
        return writeJP2_0(path, input.nativeObj, bits);
    }


    public static boolean writeJP2(String path, Mat input) {
        return writeJP2_1(path, input.nativeObj);
    }


    public static boolean writeJP2intoMemory(Mat input, MatOfByte buffer, float bits) {
        // The JP2 overloads follow the same two-step pattern as PNG: with a setting through _0, or
        // without it through _1.
        return writeJP2intoMemory_0(input.nativeObj, buffer.nativeObj, bits);
    }


    public static boolean writeJP2intoMemory(Mat input, MatOfByte buffer) {
        return writeJP2intoMemory_1(input.nativeObj, buffer.nativeObj);
    }


    public static boolean readJP2fromMemory(MatOfByte buffer, Mat output) {
        // Works in the reverse direction of writeJP2intoMemory: encoded bytes go in through buffer
        // and the decoded image is written into output.
        return readJP2fromMemory_0(buffer.nativeObj, output.nativeObj);
    }


    public static boolean writeJPG(String path, Mat input, int quality) {
        // quality is an int forwarded unchanged. Its valid range is enforced, if at all, only
        // natively.
        return writeJPG_0(path, input.nativeObj, quality);
    }


    public static boolean writeJPG(String path, Mat input) {
        return writeJPG_1(path, input.nativeObj);
    }


    public static boolean writeJPGintoMemory(Mat input, MatOfByte buffer, int quality) {
        return writeJPGintoMemory_0(input.nativeObj, buffer.nativeObj, quality);
    }


    public static boolean writeJPGintoMemory(Mat input, MatOfByte buffer) {
        return writeJPGintoMemory_1(input.nativeObj, buffer.nativeObj);
    }


    public static boolean writePNG(String path, Mat input, int compression) {
        // Uses a separate native routine from writeBinaryPNG, even though the Java parameter lists
        // are identical.
        return writePNG_0(path, input.nativeObj, compression);
    }


    public static boolean writePNG(String path, Mat input) {
        return writePNG_1(path, input.nativeObj);
    }


    public static boolean writePNGintoMemory(Mat input, MatOfByte buffer, int compression) {
        // The compression overload and the plain overload each bind to their own native symbol, _0
        // and _1.
        return writePNGintoMemory_0(input.nativeObj, buffer.nativeObj, compression);
    }


    public static boolean writePNGintoMemory(Mat input, MatOfByte buffer) {
        return writePNGintoMemory_1(input.nativeObj, buffer.nativeObj);
    }


    public static boolean rotatePNGInMemory(MatOfByte input, MatOfByte output, int rotation, int compression) {
        // Input and output are distinct byte buffers. The shorter overloads drop compression and
        // then rotation, each through its own native variant.
        return rotatePNGInMemory_0(input.nativeObj, output.nativeObj, rotation, compression);
    }


    public static boolean rotatePNGInMemory(MatOfByte input, MatOfByte output, int rotation) {
        return rotatePNGInMemory_1(input.nativeObj, output.nativeObj, rotation);
    }


    public static boolean rotatePNGInMemory(MatOfByte input, MatOfByte output) {
        // Passes no rotation at all. rotatePNGInMemory_2 takes only the two buffer handles.
        return rotatePNGInMemory_2(input.nativeObj, output.nativeObj);
    }


    public static boolean writeIndexedPNG(String path, Mat input, Mat plate, int compression) {
        // The file variant calls its third argument plate, while the in-memory variant calls the
        // matching argument palette. Each is forwarded as the last handle.
        return writeIndexedPNG_0(path, input.nativeObj, plate.nativeObj, compression);
    }


    public static boolean writeIndexedPNG(String path, Mat input, Mat plate) {
        return writeIndexedPNG_1(path, input.nativeObj, plate.nativeObj);
    }


    public static boolean writeIndexedPNGintoMemory(Mat input, MatOfByte buffer, Mat palette, int compression) {
        // Here the order is input, buffer and then palette, so the palette handle comes after the
        // output buffer, not next to the image.
        return writeIndexedPNGintoMemory_0(input.nativeObj, buffer.nativeObj, palette.nativeObj, compression);
    }


    public static boolean writeIndexedPNGintoMemory(Mat input, MatOfByte buffer, Mat palette) {
        return writeIndexedPNGintoMemory_1(input.nativeObj, buffer.nativeObj, palette.nativeObj);
    }


    public static void resizeImg(Mat input, Mat dst, int fx, int fy) {
        // fx and fy are ints, not doubles, so fractional factors cannot be expressed through this
        // overload.
        resizeImg_0(input.nativeObj, dst.nativeObj, fx, fy);
    }


    public static void resizeImg(Mat input, Mat dst, int dpi) {
        // Receives a single dpi value instead of two factors. How dpi maps to an output size is
        // decided by resizeImg_1.
        resizeImg_1(input.nativeObj, dst.nativeObj, dpi);
    }

    public static void resizeImg(Mat input, Mat dst) {
        // Passes no sizing argument at all. The destination size is left entirely to resizeImg_2.
        resizeImg_2(input.nativeObj, dst.nativeObj);
    }

    public static boolean writeBinaryPDF(String path, Mat image, int dpi) {
        // dpi is an int here, while the writeImagePDF family takes a float dpi.
        return writeBinaryPDF_0(path, image.nativeObj, dpi);
    }


    public static boolean writeBinaryPDF(String path, Mat image) {
        return writeBinaryPDF_1(path, image.nativeObj);
    }


    public static boolean writeBinaryPDFintoMemory(MatOfByte buffer, Mat image, int dpi) {
        // The in-memory PDF writers take the buffer first and the image second. This is the
        // reverse of the PNG, JPEG, JP2 and TIFF intoMemory methods, and since MatOfByte is passed
        // where a Mat is expected, a swapped call may still compile.
        return writeBinaryPDFintoMemory_0(buffer.nativeObj, image.nativeObj, dpi);
    }


    public static boolean writeBinaryPDFintoMemory(MatOfByte buffer, Mat image) {
        return writeBinaryPDFintoMemory_1(buffer.nativeObj, image.nativeObj);
    }


    public static boolean writeImagePDF(String path, Mat input, float input_dpi, int jpeg_compression) {
        // input_dpi is a float and jpeg_compression an int. Dropping them in turn selects
        // writeImagePDF_1 or writeImagePDF_2.
        return writeImagePDF_0(path, input.nativeObj, input_dpi, jpeg_compression);
    }


    public static boolean writeImagePDF(String path, Mat input, float input_dpi) {
        return writeImagePDF_1(path, input.nativeObj, input_dpi);
    }


    public static boolean writeImagePDF(String path, Mat input) {
        return writeImagePDF_2(path, input.nativeObj);
    }


    public static boolean writeImagePDFintoMemory(MatOfByte buffer, Mat image, float dpi, int jpeg_compression) {
        // Uses the same buffer-first order as writeBinaryPDFintoMemory. The overloads drop
        // jpeg_compression, then dpi.
        return writeImagePDFintoMemory_0(buffer.nativeObj, image.nativeObj, dpi, jpeg_compression);
    }


    public static boolean writeImagePDFintoMemory(MatOfByte buffer, Mat image, float dpi) {
        return writeImagePDFintoMemory_1(buffer.nativeObj, image.nativeObj, dpi);
    }


    public static boolean writeImagePDFintoMemory(MatOfByte buffer, Mat image) {
        return writeImagePDFintoMemory_2(buffer.nativeObj, image.nativeObj);
    }


    public static boolean writeMRCPDF(String path, Mat background, Mat foreground, Mat mask, int background_dpi, int foreground_dpi, float background_scaling, float foreground_scaling, boolean binarize, boolean compress_mask, int jpeg_compression) {
        // Three image handles, the background, foreground and mask, are followed by up to seven
        // settings.
        return writeMRCPDF_0(path, background.nativeObj, foreground.nativeObj, mask.nativeObj, background_dpi, foreground_dpi, background_scaling, foreground_scaling, binarize, compress_mask, jpeg_compression);
    }


    public static boolean writeMRCPDF(String path, Mat background, Mat foreground, Mat mask, int background_dpi, int foreground_dpi, float background_scaling, float foreground_scaling, boolean binarize, boolean compress_mask) {
        // Each shorter writeMRCPDF overload removes the last remaining setting and calls the next
        // native variant, _1 through _7. Overload 7 passes only the path and three handles.
        return writeMRCPDF_1(path, background.nativeObj, foreground.nativeObj, mask.nativeObj, background_dpi, foreground_dpi, background_scaling, foreground_scaling, binarize, compress_mask);
    }


    public static boolean writeMRCPDF(String path, Mat background, Mat foreground, Mat mask, int background_dpi, int foreground_dpi, float background_scaling, float foreground_scaling, boolean binarize) {
        return writeMRCPDF_2(path, background.nativeObj, foreground.nativeObj, mask.nativeObj, background_dpi, foreground_dpi, background_scaling, foreground_scaling, binarize);
    }


    public static boolean writeMRCPDF(String path, Mat background, Mat foreground, Mat mask, int background_dpi, int foreground_dpi, float background_scaling, float foreground_scaling) {
        return writeMRCPDF_3(path, background.nativeObj, foreground.nativeObj, mask.nativeObj, background_dpi, foreground_dpi, background_scaling, foreground_scaling);
    }


    public static boolean writeMRCPDF(String path, Mat background, Mat foreground, Mat mask, int background_dpi, int foreground_dpi, float background_scaling) {
        return writeMRCPDF_4(path, background.nativeObj, foreground.nativeObj, mask.nativeObj, background_dpi, foreground_dpi, background_scaling);
    }


    public static boolean writeMRCPDF(String path, Mat background, Mat foreground, Mat mask, int background_dpi, int foreground_dpi) {
        return writeMRCPDF_5(path, background.nativeObj, foreground.nativeObj, mask.nativeObj, background_dpi, foreground_dpi);
    }


    public static boolean writeMRCPDF(String path, Mat background, Mat foreground, Mat mask, int background_dpi) {
        return writeMRCPDF_6(path, background.nativeObj, foreground.nativeObj, mask.nativeObj, background_dpi);
    }


    public static boolean writeMRCPDF(String path, Mat background, Mat foreground, Mat mask) {
        return writeMRCPDF_7(path, background.nativeObj, foreground.nativeObj, mask.nativeObj);
    }


    public static boolean writeMRCPDFintoMemory(MatOfByte buffer, Mat background, Mat foreground, Mat mask, int background_dpi, int foreground_dpi, float background_scaling, float foreground_scaling, boolean binarize, boolean compress_mask, int jpeg_compression) {
        // Mirrors writeMRCPDF, with the output buffer handle in place of the path. The eight
        // variants, _0 to _7, drop settings in the same order.
        return writeMRCPDFintoMemory_0(buffer.nativeObj, background.nativeObj, foreground.nativeObj, mask.nativeObj, background_dpi, foreground_dpi, background_scaling, foreground_scaling, binarize, compress_mask, jpeg_compression);
    }


    public static boolean writeMRCPDFintoMemory(MatOfByte buffer, Mat background, Mat foreground, Mat mask, int background_dpi, int foreground_dpi, float background_scaling, float foreground_scaling, boolean binarize, boolean compress_mask) {
        return writeMRCPDFintoMemory_1(buffer.nativeObj, background.nativeObj, foreground.nativeObj, mask.nativeObj, background_dpi, foreground_dpi, background_scaling, foreground_scaling, binarize, compress_mask);
    }


    public static boolean writeMRCPDFintoMemory(MatOfByte buffer, Mat background, Mat foreground, Mat mask, int background_dpi, int foreground_dpi, float background_scaling, float foreground_scaling, boolean binarize) {
        return writeMRCPDFintoMemory_2(buffer.nativeObj, background.nativeObj, foreground.nativeObj, mask.nativeObj, background_dpi, foreground_dpi, background_scaling, foreground_scaling, binarize);
    }


    public static boolean writeMRCPDFintoMemory(MatOfByte buffer, Mat background, Mat foreground, Mat mask, int background_dpi, int foreground_dpi, float background_scaling, float foreground_scaling) {
        return writeMRCPDFintoMemory_3(buffer.nativeObj, background.nativeObj, foreground.nativeObj, mask.nativeObj, background_dpi, foreground_dpi, background_scaling, foreground_scaling);
    }


    public static boolean writeMRCPDFintoMemory(MatOfByte buffer, Mat background, Mat foreground, Mat mask, int background_dpi, int foreground_dpi, float background_scaling) {
        return writeMRCPDFintoMemory_4(buffer.nativeObj, background.nativeObj, foreground.nativeObj, mask.nativeObj, background_dpi, foreground_dpi, background_scaling);
    }


    public static boolean writeMRCPDFintoMemory(MatOfByte buffer, Mat background, Mat foreground, Mat mask, int background_dpi, int foreground_dpi) {
        return writeMRCPDFintoMemory_5(buffer.nativeObj, background.nativeObj, foreground.nativeObj, mask.nativeObj, background_dpi, foreground_dpi);
    }


    public static boolean writeMRCPDFintoMemory(MatOfByte buffer, Mat background, Mat foreground, Mat mask, int background_dpi) {
        return writeMRCPDFintoMemory_6(buffer.nativeObj, background.nativeObj, foreground.nativeObj, mask.nativeObj, background_dpi);
    }


    public static boolean writeMRCPDFintoMemory(MatOfByte buffer, Mat background, Mat foreground, Mat mask) {
        return writeMRCPDFintoMemory_7(buffer.nativeObj, background.nativeObj, foreground.nativeObj, mask.nativeObj);
    }


    public static boolean writeMRCPDF_noBG(String path, Mat foreground, Mat mask, int dpi, float scaling, boolean binarize, boolean compress_mask, int jpeg_compression) {
        // Has no background handle, and one dpi and one scaling value replace the separate
        // background and foreground pairs of writeMRCPDF.
        return writeMRCPDF_noBG_0(path, foreground.nativeObj, mask.nativeObj, dpi, scaling, binarize, compress_mask, jpeg_compression);
    }


    public static boolean writeMRCPDF_noBG(String path, Mat foreground, Mat mask, int dpi, float scaling, boolean binarize, boolean compress_mask) {
        return writeMRCPDF_noBG_1(path, foreground.nativeObj, mask.nativeObj, dpi, scaling, binarize, compress_mask);
    }


    public static boolean writeMRCPDF_noBG(String path, Mat foreground, Mat mask, int dpi, float scaling, boolean binarize) {
        return writeMRCPDF_noBG_2(path, foreground.nativeObj, mask.nativeObj, dpi, scaling, binarize);
    }


    public static boolean writeMRCPDF_noBG(String path, Mat foreground, Mat mask, int dpi, float scaling) {
        return writeMRCPDF_noBG_3(path, foreground.nativeObj, mask.nativeObj, dpi, scaling);
    }


    public static boolean writeMRCPDF_noBG(String path, Mat foreground, Mat mask, int dpi) {
        return writeMRCPDF_noBG_4(path, foreground.nativeObj, mask.nativeObj, dpi);
    }


    public static boolean writeMRCPDF_noBG(String path, Mat foreground, Mat mask) {
        return writeMRCPDF_noBG_5(path, foreground.nativeObj, mask.nativeObj);
    }


    public static boolean writeMRCPDF_noBGintoMemory(MatOfByte buffer, Mat foreground, Mat mask, int dpi, float scaling, boolean binarize, boolean compress_mask, int jpeg_compression) {
        // In-memory counterpart of writeMRCPDF_noBG. The buffer handle comes first, and its six
        // overloads trim settings from the end in the same order.
        return writeMRCPDF_noBGintoMemory_0(buffer.nativeObj, foreground.nativeObj, mask.nativeObj, dpi, scaling, binarize, compress_mask, jpeg_compression);
    }


    public static boolean writeMRCPDF_noBGintoMemory(MatOfByte buffer, Mat foreground, Mat mask, int dpi, float scaling, boolean binarize, boolean compress_mask) {
        return writeMRCPDF_noBGintoMemory_1(buffer.nativeObj, foreground.nativeObj, mask.nativeObj, dpi, scaling, binarize, compress_mask);
    }


    public static boolean writeMRCPDF_noBGintoMemory(MatOfByte buffer, Mat foreground, Mat mask, int dpi, float scaling, boolean binarize) {
        return writeMRCPDF_noBGintoMemory_2(buffer.nativeObj, foreground.nativeObj, mask.nativeObj, dpi, scaling, binarize);
    }


    public static boolean writeMRCPDF_noBGintoMemory(MatOfByte buffer, Mat foreground, Mat mask, int dpi, float scaling) {
        return writeMRCPDF_noBGintoMemory_3(buffer.nativeObj, foreground.nativeObj, mask.nativeObj, dpi, scaling);
    }


    public static boolean writeMRCPDF_noBGintoMemory(MatOfByte buffer, Mat foreground, Mat mask, int dpi) {
        return writeMRCPDF_noBGintoMemory_4(buffer.nativeObj, foreground.nativeObj, mask.nativeObj, dpi);
    }


    public static boolean writeMRCPDF_noBGintoMemory(MatOfByte buffer, Mat foreground, Mat mask) {
        return writeMRCPDF_noBGintoMemory_5(buffer.nativeObj, foreground.nativeObj, mask.nativeObj);
    }


    public static boolean concatenateSinglePagePDFs(String output_path, List<MatOfByte> input_paths) {
        // Packs the list of byte buffers into one Mat, so they cross JNI as a single handle. The
        // second converter argument is a new ArrayList presized to the list length, or 0 when the
        // list is null. Despite the name input_paths, the elements are MatOfByte buffers, not
        // paths.
        Mat input_paths_mat = Converters.vector_vector_uchar_to_Mat(input_paths, new ArrayList<>((input_paths != null) ? input_paths.size() : 0));
        return concatenateSinglePagePDFs_0(output_path, input_paths_mat.nativeObj);
    }


    public static boolean concatenateSinglePagePDFsIntoMemory(MatOfByte output, List<MatOfByte> input_buffers) {
        Mat input_buffers_mat = Converters.vector_vector_uchar_to_Mat(input_buffers, new ArrayList<>((input_buffers != null) ? input_buffers.size() : 0));
        // Same packing as concatenateSinglePagePDFs. The merged result is written into the
        // caller's output buffer instead of a file.
        return concatenateSinglePagePDFsIntoMemory_0(output.nativeObj, input_buffers_mat.nativeObj);
    }


    public static boolean concatenateSinglePagePDFsFromFiles(String output_path, List<String> input_paths) {
        // The path list is passed as the Java List object itself, with no Converters step, so the
        // native side must read its elements through JNI.
        return concatenateSinglePagePDFsFromFiles_0(output_path, input_paths);
    }


    public static boolean concatenateSinglePagePDFsFromFilesIntoMemory(MatOfByte output, List<String> input_paths) {
        // Takes file paths in and writes the merged PDF into a byte buffer, again passing the List
        // object directly.
        return concatenateSinglePagePDFsFromFilesIntoMemory_0(output.nativeObj, input_paths);
    }


    public static boolean rotatePDFInMemory(MatOfByte input, MatOfByte output, int angle) {
        // The public angle argument becomes the native rotation argument. The one-argument
        // overload calls rotatePDFInMemory_1, which takes no angle.
        return rotatePDFInMemory_0(input.nativeObj, output.nativeObj, angle);
    }


    public static boolean rotatePDFInMemory(MatOfByte input, MatOfByte output) {
        return rotatePDFInMemory_1(input.nativeObj, output.nativeObj);
    }


    public static PDFInfo getPDFInfo(String path, String password) {
        // The native call returns a long that is wrapped in a new PDFInfo.
        return new PDFInfo(getPDFInfo_0(path, password));
    }


    public static PDFInfo getPDFInfo(String path) {
        // Calls a separate native variant with no password parameter rather than forwarding null
        // to getPDFInfo_0.
        return new PDFInfo(getPDFInfo_1(path));
    }


    public static PDFInfo getPDFInfoFromMemory(MatOfByte input, String password) {
        // Same wrapping as getPDFInfo, with the PDF supplied as a byte buffer instead of a path.
        return new PDFInfo(getPDFInfoFromMemory_0(input.nativeObj, password));
    }


    public static PDFInfo getPDFInfoFromMemory(MatOfByte input) {
        return new PDFInfo(getPDFInfoFromMemory_1(input.nativeObj));
    }


    public static PDFSplitResult splitPDFIntoPages(String path, List<MatOfByte> output, String password, boolean fast) {
        Mat output_mat = new Mat();
        // Order matters. The native call must first fill the empty output_mat. Converters then
        // unpacks it into the caller's list, and release comes last, because releasing earlier
        // would leave nothing to unpack. The PDFSplitResult is built before the list is filled.
        PDFSplitResult retVal = new PDFSplitResult(splitPDFIntoPages_0(path, output_mat.nativeObj, password, fast));
        Converters.Mat_to_vector_vector_uchar(output_mat, output);
        output_mat.release();
        return retVal;
    }


    public static PDFSplitResult splitPDFIntoPages(String path, List<MatOfByte> output, String password) {
        Mat output_mat = new Mat();
        // Identical sequence without the fast flag. splitPDFIntoPages_1 has no such parameter.
        PDFSplitResult retVal = new PDFSplitResult(splitPDFIntoPages_1(path, output_mat.nativeObj, password));
        Converters.Mat_to_vector_vector_uchar(output_mat, output);
        output_mat.release();
        return retVal;
    }


    public static PDFSplitResult splitPDFIntoPages(String path, List<MatOfByte> output) {
        Mat output_mat = new Mat();
        // Neither password nor fast is given. The same create, fill, unpack and release steps
        // apply.
        PDFSplitResult retVal = new PDFSplitResult(splitPDFIntoPages_2(path, output_mat.nativeObj));
        Converters.Mat_to_vector_vector_uchar(output_mat, output);
        output_mat.release();
        return retVal;
    }


    public static PDFSplitResult splitPDFIntoPagesFromMemory(MatOfByte input, List<MatOfByte> output, String password, boolean fast) {
        Mat output_mat = new Mat();
        // Reads the PDF from a byte buffer. The page buffers still come back through a temporary
        // Mat that is unpacked into output and then released.
        PDFSplitResult retVal = new PDFSplitResult(splitPDFIntoPagesFromMemory_0(input.nativeObj, output_mat.nativeObj, password, fast));
        Converters.Mat_to_vector_vector_uchar(output_mat, output);
        output_mat.release();
        return retVal;
    }


    public static PDFSplitResult splitPDFIntoPagesFromMemory(MatOfByte input, List<MatOfByte> output, String password) {
        Mat output_mat = new Mat();
        // The password-only variant of the in-memory split, using the same temporary-Mat sequence.
        PDFSplitResult retVal = new PDFSplitResult(splitPDFIntoPagesFromMemory_1(input.nativeObj, output_mat.nativeObj, password));
        Converters.Mat_to_vector_vector_uchar(output_mat, output);
        output_mat.release();
        return retVal;
    }


    public static PDFSplitResult splitPDFIntoPagesFromMemory(MatOfByte input, List<MatOfByte> output) {
        Mat output_mat = new Mat();
        // Shortest in-memory split. All optional settings are left to
        // splitPDFIntoPagesFromMemory_2.
        PDFSplitResult retVal = new PDFSplitResult(splitPDFIntoPagesFromMemory_2(input.nativeObj, output_mat.nativeObj));
        Converters.Mat_to_vector_vector_uchar(output_mat, output);
        output_mat.release();
        return retVal;
    }


    public static boolean imageToPDF(MatOfByte input, int format, MatOfByte output, boolean pages_per_file) {
        // format reaches native as its filetype argument. pages_per_file is dropped in the
        // three-argument overload.
        return imageToPDF_0(input.nativeObj, format, output.nativeObj, pages_per_file);
    }


    public static boolean imageToPDF(MatOfByte input, int format, MatOfByte output) {
        return imageToPDF_1(input.nativeObj, format, output.nativeObj);
    }


    public static boolean convertAndMergeToPDF(List<MatOfByte> input, MatOfInt format, MatOfByte output, boolean pages_per_file) {
        Mat input_mat = Converters.vector_vector_uchar_to_Mat(input, new ArrayList<>((input != null) ? input.size() : 0));
        // The input buffers are packed through Converters, while the format codes already sit in a
        // MatOfInt and go by handle.
        return convertAndMergeToPDF_0(input_mat.nativeObj, format.nativeObj, output.nativeObj, pages_per_file);
    }


    public static boolean convertAndMergeToPDF(List<MatOfByte> input, MatOfInt format, MatOfByte output) {
        Mat input_mat = Converters.vector_vector_uchar_to_Mat(input, new ArrayList<>((input != null) ? input.size() : 0));
        return convertAndMergeToPDF_1(input_mat.nativeObj, format.nativeObj, output.nativeObj);
    }


    public static boolean convertAndMergeToPDFFile(List<String> input, MatOfInt format, String output_path, boolean pages_per_file) {
        // File paths go as the Java List object and the formats by handle. The merged PDF is
        // written to output_path.
        return convertAndMergeToPDFFile_0(input, format.nativeObj, output_path, pages_per_file);
    }


    public static boolean convertAndMergeToPDFFile(List<String> input, MatOfInt format, String output_path) {
        return convertAndMergeToPDFFile_1(input, format.nativeObj, output_path);
    }


    public static int extractForegroundFromMRCPDF(String input_path, String output_path, boolean fast) {
        // Returns an int status straight from native instead of a boolean, so callers compare the
        // value rather than testing true or false.
        return extractForegroundFromMRCPDF_0(input_path, output_path, fast);
    }


    public static int extractForegroundFromMRCPDF(String input_path, String output_path) {
        return extractForegroundFromMRCPDF_1(input_path, output_path);
    }


    public static int extractForegroundFromMRCPDFFromMemory(MatOfByte input, MatOfByte output, boolean fast) {
        // Same int status, with input and output as byte buffers. The overload without fast calls
        // the _1 variant.
        return extractForegroundFromMRCPDFFromMemory_0(input.nativeObj, output.nativeObj, fast);
    }


    public static int extractForegroundFromMRCPDFFromMemory(MatOfByte input, MatOfByte output) {
        return extractForegroundFromMRCPDFFromMemory_1(input.nativeObj, output.nativeObj);
    }


    public static List<Barcode> readBarcodes(Mat image, ReadBarcodesParameters params) {
        // The native method's return type is List<Barcode>, so the list and its elements are built
        // by the native code through JNI. Java only passes the result along.
        return readBarcodes_0(image.nativeObj, params.nativeObj);
    }


    public static List<Barcode> readBarcodes(Mat image) {
        return readBarcodes_1(image.nativeObj);
    }


    public static boolean writeBarcode(Mat image, String text, int formatId, int w, int h, int margin, int ecc) {
        // Renders into the caller's image handle. The overload without ecc calls writeBarcode_1,
        // whose signature has no ecc parameter.
        return writeBarcode_0(image.nativeObj, text, formatId, w, h, margin, ecc);
    }


    public static boolean writeBarcode(Mat image, String text, int formatId, int w, int h, int margin) {
        return writeBarcode_1(image.nativeObj, text, formatId, w, h, margin);
    }

    /**
     * Sauvola binarisation using integral image for exhaustive search
     */

    public static void sauvolaFast(Mat image, int window_size, float threshold, float white_level) {
        // Only one Mat handle is passed and nothing is returned, so the binarised result can only
        // be written back into image, replacing its contents.
        sauvolaFast_0(image.nativeObj, window_size, threshold, white_level);
    }


    public static void sauvolaFast(Mat image, int window_size, float threshold) {
        // Drops white_level. Further overloads drop threshold and then window_size, each calling
        // the next numbered native variant.
        sauvolaFast_1(image.nativeObj, window_size, threshold);
    }


    public static void sauvolaFast(Mat image, int window_size) {
        sauvolaFast_2(image.nativeObj, window_size);
    }


    public static void sauvolaFast(Mat image) {
        // No settings at all. sauvolaFast_3 receives only the image handle.
        sauvolaFast_3(image.nativeObj);
    }


    /**
     * Enhancement of low contrast images for document recognition
     */

    public static void bataineh2015Thresh(Mat image, Mat image_mask, Bataineh2015ThreshParameters params) {
        // image and image_mask are both forwarded as handles. Which one receives the output is
        // determined natively.
        bataineh2015Thresh_0(image.nativeObj, image_mask.nativeObj, params.nativeObj);
    }


    public static void bataineh2015Thresh(Mat image, Mat image_mask) {
        // The variant without params calls bataineh2015Thresh_1 instead of building a default
        // parameters object in Java.
        bataineh2015Thresh_1(image.nativeObj, image_mask.nativeObj);
    }


    public static void enhanceColorDocument(Mat image, Mat image_mask, Mat image_bg, EnhanceDocumentParameters params) {
        // Three image handles and one parameter handle. The EnhanceDocumentParameters type is also
        // shared with extractColorText.
        enhanceColorDocument_0(image.nativeObj, image_mask.nativeObj, image_bg.nativeObj, params.nativeObj);
    }


    public static void enhanceColorDocument(Mat image, Mat image_mask, Mat image_bg) {
        enhanceColorDocument_1(image.nativeObj, image_mask.nativeObj, image_bg.nativeObj);
    }


    public static void extractColorText(Mat image, Mat image_mask, EnhanceDocumentParameters params) {
        // Takes the same EnhanceDocumentParameters type as enhanceColorDocument, but only two
        // image handles.
        extractColorText_0(image.nativeObj, image_mask.nativeObj, params.nativeObj);
    }


    public static void extractColorText(Mat image, Mat image_mask) {
        extractColorText_1(image.nativeObj, image_mask.nativeObj);
    }


    /**
     * Image color reduction converts image to its palette-based presentation.
     */

    public static void quantitizeColors(Mat image, Mat image_quantized, int max_k, int filter_size, int white_level, int max_attempts, boolean dithering) {
        // The six overloads remove dithering, max_attempts, white_level, filter_size and then
        // max_k in turn, calling quantitizeColors_0 through _5.
        quantitizeColors_0(image.nativeObj, image_quantized.nativeObj, max_k, filter_size, white_level, max_attempts, dithering);
    }


    public static void quantitizeColors(Mat image, Mat image_quantized, int max_k, int filter_size, int white_level, int max_attempts) {
        quantitizeColors_1(image.nativeObj, image_quantized.nativeObj, max_k, filter_size, white_level, max_attempts);
    }


    public static void quantitizeColors(Mat image, Mat image_quantized, int max_k, int filter_size, int white_level) {
        quantitizeColors_2(image.nativeObj, image_quantized.nativeObj, max_k, filter_size, white_level);
    }


    public static void quantitizeColors(Mat image, Mat image_quantized, int max_k, int filter_size) {
        quantitizeColors_3(image.nativeObj, image_quantized.nativeObj, max_k, filter_size);
    }


    public static void quantitizeColors(Mat image, Mat image_quantized, int max_k) {
        // Only max_k remains among the settings. quantitizeColors_5, in the overload below, drops
        // that too.
        quantitizeColors_4(image.nativeObj, image_quantized.nativeObj, max_k);
    }


    public static void quantitizeColors(Mat image, Mat image_quantized) {
        quantitizeColors_5(image.nativeObj, image_quantized.nativeObj);
    }


    /**
     * Image color reduction with skipping masked pixels.
     * @see {@link #quantitizeColors(Mat, Mat)}
     */

    public static void quantitizeColorsWithMask(Mat image, Mat image_quantized, Mat image_mask, QuantitizeColorsWithMaskParameters params) {
        // The mask handle comes after the output handle. params is a separate
        // QuantitizeColorsWithMaskParameters object.
        quantitizeColorsWithMask_0(image.nativeObj, image_quantized.nativeObj, image_mask.nativeObj, params.nativeObj);
    }


    public static void quantitizeColorsWithMask(Mat image, Mat image_quantized, Mat image_mask) {
        quantitizeColorsWithMask_1(image.nativeObj, image_quantized.nativeObj, image_mask.nativeObj);
    }


    public static void quantitizeColorsWithMask_1(Mat image, Mat image_quantized, Mat image_text_mask, Mat image_backgound_mask, QuantitizeColorsWithMaskParameters params) {
        // This public method shares its name with the private native
        // quantitizeColorsWithMask_1(long, long, long) declared below. Java tells them apart by
        // parameter types, and this one forwards to the _1_0 entry point.
        quantitizeColorsWithMask_1_0(image.nativeObj, image_quantized.nativeObj, image_text_mask.nativeObj, image_backgound_mask.nativeObj, params.nativeObj);
    }


    public static void quantitizeColorsWithMask_1(Mat image, Mat image_quantized, Mat image_text_mask, Mat image_backgound_mask) {
        // The four-Mat form without params forwards to quantitizeColorsWithMask_1_1, not to the
        // native method of the same name.
        quantitizeColorsWithMask_1_1(image.nativeObj, image_quantized.nativeObj, image_text_mask.nativeObj, image_backgound_mask.nativeObj);
    }


    public static void quantitizeColorsForSegmentedDocument(Mat image, Mat image_quantized_text, Mat image_quantized_pic, Mat image_mask, Mat image_background_mask, QuantitizeColorsForSegDocParameters params) {
        // Two output handles, one for text and one for the picture, sit between the image and the
        // two masks.
        quantitizeColorsForSegmentedDocument_0(image.nativeObj, image_quantized_text.nativeObj, image_quantized_pic.nativeObj, image_mask.nativeObj, image_background_mask.nativeObj, params.nativeObj);
    }


    public static void quantitizeColorsForSegmentedDocument(Mat image, Mat image_quantized_text, Mat image_quantized_pic, Mat image_mask, Mat image_background_mask) {
        quantitizeColorsForSegmentedDocument_1(image.nativeObj, image_quantized_text.nativeObj, image_quantized_pic.nativeObj, image_mask.nativeObj, image_background_mask.nativeObj);
    }


    public static boolean hasText_ERFilter(Mat image, String classifierPath, String groupClassifierPath, String groupRegionClassifierPath, int minArea, int maxArea, int delta) {
        // The three classifier locations go as strings, not handles. Trailing overloads drop
        // delta, then maxArea, then minArea.
        return hasText_ERFilter_0(image.nativeObj, classifierPath, groupClassifierPath, groupRegionClassifierPath, minArea, maxArea, delta);
    }


    public static boolean hasText_ERFilter(Mat image, String classifierPath, String groupClassifierPath, String groupRegionClassifierPath, int min_Area, int maxArea) {
        return hasText_ERFilter_1(image.nativeObj, classifierPath, groupClassifierPath, groupRegionClassifierPath, min_Area, maxArea);
    }


    public static boolean hasText_ERFilter(Mat image, String classifierPath, String groupClassifierPath, String groupRegionClassifierPath, int min_Area) {
        return hasText_ERFilter_2(image.nativeObj, classifierPath, groupClassifierPath, groupRegionClassifierPath, min_Area);
    }


    public static boolean hasText_ERFilter(Mat image, String classifierPath, String groupClassifierPath, String groupRegionClassifierPath) {
        return hasText_ERFilter_3(image.nativeObj, classifierPath, groupClassifierPath, groupRegionClassifierPath);
    }


    public static boolean isBlurred(Mat image, float threshold) {
        // threshold is a float forwarded unchanged. The one-argument overload calls isBlurred_1,
        // which takes no threshold.
        return isBlurred_0(image.nativeObj, threshold);
    }


    public static boolean isBlurred(Mat image) {
        return isBlurred_1(image.nativeObj);
    }


    public static boolean deskew(Mat input, Mat output, float angle_limit, float angle_step, float gray_threshold, boolean force) {
        // Returns a boolean from native. Its overloads drop force, gray_threshold, angle_step and
        // angle_limit in turn, calling deskew_0 through deskew_4.
        return deskew_0(input.nativeObj, output.nativeObj, angle_limit, angle_step, gray_threshold, force);
    }


    public static boolean deskew(Mat input, Mat output, float angle_limit, float angle_step, float gray_threshold) {
        return deskew_1(input.nativeObj, output.nativeObj, angle_limit, angle_step, gray_threshold);
    }


    public static boolean deskew(Mat input, Mat output, float angle_limit, float angle_step) {
        return deskew_2(input.nativeObj, output.nativeObj, angle_limit, angle_step);
    }


    public static boolean deskew(Mat input, Mat output, float angle_limit) {
        return deskew_3(input.nativeObj, output.nativeObj, angle_limit);
    }


    public static boolean deskew(Mat input, Mat output) {
        return deskew_4(input.nativeObj, output.nativeObj);
    }


    public static boolean correctOrientation(Mat input, Mat output, boolean detect_up_down) {
        // detect_up_down is the only setting. Omitting it calls correctOrientation_1.
        return correctOrientation_0(input.nativeObj, output.nativeObj, detect_up_down);
    }


    public static boolean correctOrientation(Mat input, Mat output) {
        return correctOrientation_1(input.nativeObj, output.nativeObj);
    }


    public static boolean dewarp(Mat input, Mat output) {
        // An input and an output handle with a boolean result. There is no overload with settings.
        return dewarp_0(input.nativeObj, output.nativeObj);
    }


    private static native int redirectStdouterrToAndroidLog_0();

    public static int redirectStdouterrToAndroidLog() {
        // Returns the native int unchanged. Its meaning is defined only by the native side.
        return redirectStdouterrToAndroidLog_0();
    }


    /**
     * The native declarations below are not listed in the same order as the wrappers. Declaration
     * order does not matter to JNI, but each wrapper's argument order must match the native
     * function's parameter order.
     */
    private static native long getPDFInfo_0(String path, String pass_string);

    private static native long getPDFInfo_1(String path);

    private static native long getPDFInfoFromMemory_1(long input_nativeObj);

    private static native long getPDFInfoFromMemory_0(long input_nativeObj, String pass_string);

    private static native long detectDocument_1(long input_nativeObj);

    private static native long checkDocumentQuality_0(int width, int height, long corners_mat_nativeObj, long param_nativeObj);

    private static native long checkDocumentQuality_1(int width, int height, long corners_mat_nativeObj);

    private static native boolean isClockwise_0(long corners_mat_nativeObj);

    private static native void sortPointsInQuad_0(long corners_mat_nativeObj);

    private static native double aspectRatioForQuad_0(long corners_mat_nativeObj, int width, int height, double focalLength, boolean isPortrait, double aspectRatioLimit);

    private static native double aspectRatioForQuad_1(long corners_mat_nativeObj, int width, int height, double focalLength, boolean isPortrait);

    private static native double aspectRatioForQuad_2(long corners_mat_nativeObj, int width, int height, double focalLength);

    private static native double aspectRatioForQuad_3(long corners_mat_nativeObj, int width, int height);

    private static native double quadArea_0(long corners_mat_nativeObj);

    private static native double quadAngleQuality_0(long corners_mat_nativeObj);

    private static native void keystoneImage_0(long input_nativeObj, long output_nativeObj, long corners_mat_nativeObj, double scaling, int flags, boolean reorderCorners);

    private static native void keystoneImage_1(long input_nativeObj, long output_nativeObj, long corners_mat_nativeObj, double scaling, int flags);

    private static native void keystoneImage_2(long input_nativeObj, long output_nativeObj, long corners_mat_nativeObj, double scaling);

    private static native void cvtColor_BGR2GRAY_0(long input_nativeObj, long output_nativeObj);

    private static native void cvtColor_YUV2BGR_NV21_0(long yuv_nativeObj, long output_nativeObj);

    private static native void cvtColor_YUV2BGR_NV12_0(long y_nativeObj, long output_nativeObj, long uv_nativeObj);

    private static native void cvtColor_YUV2BGR_NV21_1(long y_nativeObj, long output_nativeObj, long uv_nativeObj);

    private static native void cvtColor_YUV2BGR_I420_0(long i420_nativeObj, long output_nativeObj);

    private static native boolean writeBinaryPNG_0(String path, long image_nativeObj, int compression);

    private static native boolean writeBinaryPNG_1(String path, long image_nativeObj);

    private static native boolean writeBinaryPNGintoMemory_0(long input_nativeObj, long buffer_nativeObj, int compression);

    private static native boolean writeBinaryPNGintoMemory_1(long input_nativeObj, long buffer_nativeObj);

    private static native boolean writeJP2_1(String path, long image_nativeObj);

    private static native boolean writeJP2intoMemory_1(long input_nativeObj, long buffer_nativeObj);

    private static native boolean readJP2fromMemory_0(long buffer_nativeObj, long output_nativeObj);

    private static native boolean writeJPG_1(String path, long image_nativeObj);

    private static native boolean writeJPGintoMemory_1(long input_nativeObj, long buffer_nativeObj);

    private static native boolean writePNG_0(String path, long image_nativeObj, int compression);

    private static native boolean writePNG_1(String path, long image_nativeObj);

    private static native boolean writePNGintoMemory_0(long input_nativeObj, long buffer_nativeObj, int compression);

    private static native boolean writePNGintoMemory_1(long input_nativeObj, long buffer_nativeObj);

    private static native boolean rotatePNGInMemory_0(long input_nativeObj, long output_nativeObj, int rotation, int compression);

    private static native boolean rotatePNGInMemory_1(long input_nativeObj, long output_nativeObj, int rotation);

    private static native boolean rotatePNGInMemory_2(long input_nativeObj, long output_nativeObj);

    private static native boolean writeIndexedPNG_0(String path, long image_nativeObj, long plate_nativeObj, int compression);

    private static native boolean writeIndexedPNG_1(String path, long image_nativeObj, long plate_nativeObj);

    private static native boolean writeIndexedPNGintoMemory_0(long input_nativeObj, long buffer_nativeObj, long palette_nativeObj, int compression);

    private static native boolean writeIndexedPNGintoMemory_1(long input_nativeObj, long buffer_nativeObj, long palette_nativeObj);

    private static native void resizeImg_0(long input_nativeObj, long dst_nativeObj, int fx, int fy);

    private static native void resizeImg_1(long input_nativeObj, long dst_nativeObj, int dpi);

    private static native void resizeImg_2(long input_nativeObj, long dst_nativeObj);


    /**
     * The packed buffer list arrives here as one Mat handle built by Converters in the wrapper.
     */
    private static native boolean concatenateSinglePagePDFs_0(String output_path, long input_paths_mat_nativeObj);

    private static native boolean concatenateSinglePagePDFsIntoMemory_0(long output_nativeObj, long input_buffers_mat_mat_nativeObj);

    /**
     * Receives a java.util.List rather than a handle, so the native side must read its String
     * elements through JNI calls.
     */
    private static native boolean concatenateSinglePagePDFsFromFiles_0(String output_path, List<String> input_paths);

    private static native boolean concatenateSinglePagePDFsFromFilesIntoMemory_0(long output_nativeObj, List<String> input_paths);

    private static native boolean rotatePDFInMemory_1(long input_nativeObj, long output_nativeObj);

    /**
     * Returns a long that the wrapper wraps in a PDFSplitResult. The pages go into output_mat, not
     * into the return value.
     */
    private static native long splitPDFIntoPages_0(String path, long output_mat_nativeObj, String password, boolean fast);

    private static native long splitPDFIntoPages_1(String path, long output_mat_nativeObj, String password);

    private static native long splitPDFIntoPages_2(String path, long output_mat_nativeObj);

    private static native long splitPDFIntoPagesFromMemory_0(long input_nativeObj, long output_mat_nativeObj, String password, boolean fast);

    private static native long splitPDFIntoPagesFromMemory_1(long input_nativeObj, long output_mat_nativeObj, String password);

    private static native long splitPDFIntoPagesFromMemory_2(long input_nativeObj, long output_mat_nativeObj);

    private static native boolean imageToPDF_0(long input_nativeObj, int filetype, long output_nativeObj, boolean pages_per_file);

    private static native boolean imageToPDF_1(long input_nativeObj, int filetype, long output_nativeObj);

    private static native boolean convertAndMergeToPDF_0(long input_mat_nativeObj, long format_nativeObj, long output_nativeObj, boolean pages_per_file);

    private static native boolean convertAndMergeToPDF_1(long input_mat_nativeObj, long format_nativeObj, long output_nativeObj);

    private static native boolean convertAndMergeToPDFFile_0(List<String> input, long format_nativeObj, String output_path, boolean pages_per_file);

    private static native boolean convertAndMergeToPDFFile_1(List<String> input, long format_nativeObj, String output_path);

    private static native int extractForegroundFromMRCPDF_0(String input_path, String output_path, boolean fast);

    private static native int extractForegroundFromMRCPDF_1(String input_path, String output_path);

    private static native int extractForegroundFromMRCPDFFromMemory_0(long input_nativeObj, long output_nativeObj, boolean fast);

    private static native int extractForegroundFromMRCPDFFromMemory_1(long input_nativeObj, long output_nativeObj);


    private static native boolean writeBinaryPDF_0(String path, long image_nativeObj, int dpi);


    private static native boolean writeBinaryPDF_1(String path, long image_nativeObj);

    private static native boolean writeBinaryPDFintoMemory_0(long buffer_nativeObj, long image_nativeObj, int dpi);

    private static native boolean writeBinaryPDFintoMemory_1(long buffer_nativeObj, long image_nativeObj);


    private static native boolean writeImagePDF_0(String path, long image_nativeObj, float input_dpi, int jpeg_compression);

    private static native boolean writeImagePDF_1(String path, long image_nativeObj, float input_dpi);

    private static native boolean writeImagePDF_2(String path, long image_nativeObj);

    private static native boolean writeImagePDFintoMemory_0(long buffer_nativeObj, long image_nativeObj, float dpi, int jpeg_compression);

    private static native boolean writeImagePDFintoMemory_1(long buffer_nativeObj, long image_nativeObj, float dpi);

    private static native boolean writeImagePDFintoMemory_2(long buffer_nativeObj, long image_nativeObj);

    private static native boolean writeMRCPDF_0(String path, long background_nativeObj, long foreground_nativeObj, long mask_nativeObj, int background_dpi, int foreground_dpi, float background_scaling, float foreground_scaling, boolean binarize, boolean compress_mask, int jpeg_compression);

    private static native boolean writeMRCPDF_1(String path, long background_nativeObj, long foreground_nativeObj, long mask_nativeObj, int background_dpi, int foreground_dpi, float background_scaling, float foreground_scaling, boolean binarize, boolean compress_mask);

    private static native boolean writeMRCPDF_2(String path, long background_nativeObj, long foreground_nativeObj, long mask_nativeObj, int background_dpi, int foreground_dpi, float background_scaling, float foreground_scaling, boolean binarize);

    private static native boolean writeMRCPDF_3(String path, long background_nativeObj, long foreground_nativeObj, long mask_nativeObj, int background_dpi, int foreground_dpi, float background_scaling, float foreground_scaling);

    private static native boolean writeMRCPDF_4(String path, long background_nativeObj, long foreground_nativeObj, long mask_nativeObj, int background_dpi, int foreground_dpi, float background_scaling);

    private static native boolean writeMRCPDF_5(String path, long background_nativeObj, long foreground_nativeObj, long mask_nativeObj, int background_dpi, int foreground_dpi);

    private static native boolean writeMRCPDF_6(String path, long background_nativeObj, long foreground_nativeObj, long mask_nativeObj, int background_dpi);

    private static native boolean writeMRCPDF_7(String path, long background_nativeObj, long foreground_nativeObj, long mask_nativeObj);

    private static native boolean writeMRCPDFintoMemory_0(long buffer_nativeObj, long background_nativeObj, long foreground_nativeObj, long mask_nativeObj, int background_dpi, int foreground_dpi, float background_scaling, float foreground_scaling, boolean binarize, boolean compress_mask, int jpeg_compression);

    private static native boolean writeMRCPDFintoMemory_1(long buffer_nativeObj, long background_nativeObj, long foreground_nativeObj, long mask_nativeObj, int background_dpi, int foreground_dpi, float background_scaling, float foreground_scaling, boolean binarize, boolean compress_mask);

    private static native boolean writeMRCPDFintoMemory_2(long buffer_nativeObj, long background_nativeObj, long foreground_nativeObj, long mask_nativeObj, int background_dpi, int foreground_dpi, float background_scaling, float foreground_scaling, boolean binarize);

    private static native boolean writeMRCPDFintoMemory_3(long buffer_nativeObj, long background_nativeObj, long foreground_nativeObj, long mask_nativeObj, int background_dpi, int foreground_dpi, float background_scaling, float foreground_scaling);

    private static native boolean writeMRCPDFintoMemory_4(long buffer_nativeObj, long background_nativeObj, long foreground_nativeObj, long mask_nativeObj, int background_dpi, int foreground_dpi, float background_scaling);

    private static native boolean writeMRCPDFintoMemory_5(long buffer_nativeObj, long background_nativeObj, long foreground_nativeObj, long mask_nativeObj, int background_dpi, int foreground_dpi);

    private static native boolean writeMRCPDFintoMemory_6(long buffer_nativeObj, long background_nativeObj, long foreground_nativeObj, long mask_nativeObj, int background_dpi);

    private static native boolean writeMRCPDFintoMemory_7(long buffer_nativeObj, long background_nativeObj, long foreground_nativeObj, long mask_nativeObj);


    private static native boolean writeMRCPDF_noBG_0(String path, long foreground_nativeObj, long mask_nativeObj, int dpi, float scaling, boolean binarize, boolean compress_mask, int jpeg_compression);

    private static native boolean writeMRCPDF_noBG_1(String path, long foreground_nativeObj, long mask_nativeObj, int dpi, float scaling, boolean binarize, boolean compress_mask);

    private static native boolean writeMRCPDF_noBG_2(String path, long foreground_nativeObj, long mask_nativeObj, int dpi, float scaling, boolean binarize);

    private static native boolean writeMRCPDF_noBG_3(String path, long foreground_nativeObj, long mask_nativeObj, int dpi, float scaling);

    private static native boolean writeMRCPDF_noBG_4(String path, long foreground_nativeObj, long mask_nativeObj, int dpi);

    private static native boolean writeMRCPDF_noBG_5(String path, long foreground_nativeObj, long mask_nativeObj);

    private static native boolean writeMRCPDF_noBGintoMemory_0(long buffer_nativeObj, long foreground_nativeObj, long mask_nativeObj, int dpi, float scaling, boolean binarize, boolean compress_mask, int jpeg_compression);

    private static native boolean writeMRCPDF_noBGintoMemory_1(long buffer_nativeObj, long foreground_nativeObj, long mask_nativeObj, int dpi, float scaling, boolean binarize, boolean compress_mask);

    private static native boolean writeMRCPDF_noBGintoMemory_2(long buffer_nativeObj, long foreground_nativeObj, long mask_nativeObj, int dpi, float scaling, boolean binarize);

    private static native boolean writeMRCPDF_noBGintoMemory_3(long buffer_nativeObj, long foreground_nativeObj, long mask_nativeObj, int dpi, float scaling);

    private static native boolean writeMRCPDF_noBGintoMemory_4(long buffer_nativeObj, long foreground_nativeObj, long mask_nativeObj, int dpi);

    private static native boolean writeMRCPDF_noBGintoMemory_5(long buffer_nativeObj, long foreground_nativeObj, long mask_nativeObj);

    private static native void sauvolaFast_0(long image_nativeObj, int window_size, float threshold, float white_level);

    private static native void sauvolaFast_1(long image_nativeObj, int window_size, float threshold);

    private static native void sauvolaFast_2(long image_nativeObj, int window_size);

    private static native void sauvolaFast_3(long image_nativeObj);

    private static native void bataineh2015Thresh_0(long image_nativeObj, long image_mask_nativeObj, long params_nativeObj);

    private static native void bataineh2015Thresh_1(long image_nativeObj, long image_mask_nativeObj);

    private static native void enhanceColorDocument_0(long image_nativeObj, long image_mask_nativeObj, long image_bg_nativeObj, long params_nativeObj);

    private static native void enhanceColorDocument_1(long image_nativeObj, long image_mask_nativeObj, long image_bg_nativeObj);

    private static native void extractColorText_0(long image_nativeObj, long image_mask_nativeObj, long params_nativeObj);

    private static native void extractColorText_1(long image_nativeObj, long image_mask_nativeObj);

    private static native void quantitizeColors_0(long image_nativeObj, long image_quantized_nativeObj, int max_k, int filter_size, int white_level, int max_attempts, boolean dithering);

    private static native void quantitizeColors_1(long image_nativeObj, long image_quantized_nativeObj, int max_k, int filter_size, int white_level, int max_attempts);

    private static native void quantitizeColors_2(long image_nativeObj, long image_quantized_nativeObj, int max_k, int filter_size, int white_level);

    private static native void quantitizeColors_3(long image_nativeObj, long image_quantized_nativeObj, int max_k, int filter_size);

    private static native void quantitizeColors_4(long image_nativeObj, long image_quantized_nativeObj, int max_k);

    private static native void quantitizeColors_5(long image_nativeObj, long image_quantized_nativeObj);

    private static native void quantitizeColorsWithMask_0(long image_nativeObj, long image_quantized_nativeObj, long image_mask_nativeObj, long params_nativeObj);

    /**
     * Shares its name with the public four- and five-argument quantitizeColorsWithMask_1 methods.
     * Only this one is native, and it is called by the three-Mat quantitizeColorsWithMask
     * overload.
     */
    private static native void quantitizeColorsWithMask_1(long image_nativeObj, long image_quantized_nativeObj, long image_mask_nativeObj);

    /**
     * A double-suffixed name whose targets are only the public quantitizeColorsWithMask_1 methods.
     */
    private static native void quantitizeColorsWithMask_1_0(long image_nativeObj, long image_quantized_nativeObj, long image_text_mask_nativeObj, long image_backgound_mask_nativeObj, long params_nativeObj);

    private static native void quantitizeColorsWithMask_1_1(long image_nativeObj, long image_quantized_nativeObj, long image_text_mask_nativeObj, long image_backgound_mask_nativeObj);

    private static native void quantitizeColorsForSegmentedDocument_0(long image_nativeObj, long image_quantized_text_nativeObj, long image_quantized_pic_nativeObj, long image_mask_nativeObj, long image_background_mask_nativeObj, long params_nativeObj);

    private static native void quantitizeColorsForSegmentedDocument_1(long image_nativeObj, long image_quantized_text_nativeObj, long image_quantized_pic_nativeObj, long image_mask_nativeObj, long image_background_mask_nativeObj);

    private static native boolean hasText_ERFilter_0(long image_nativeObj, String classifierPath, String groupClassifierPath, String groupRegionClassifierPath, int minArea, int maxArea, int delta);

    private static native boolean hasText_ERFilter_1(long image_nativeObj, String classifierPath, String groupClassifierPath, String groupRegionClassifierPath, int minArea, int maxArea);

    private static native boolean hasText_ERFilter_2(long image_nativeObj, String classifierPath, String groupClassifierPath, String groupRegionClassifierPath, int minArea);

    private static native boolean hasText_ERFilter_3(long image_nativeObj, String classifierPath, String groupClassifierPath, String groupRegionClassifierPath);

    private static native boolean isBlurred_0(long image_nativeObj, float threshold);

    private static native boolean isBlurred_1(long image_nativeObj);

    private static native boolean deskew_0(long input_nativeObj, long output_nativeObj, float angle_limit, float angle_step, float gray_threshold, boolean force);

    private static native boolean deskew_1(long input_nativeObj, long output_nativeObj, float angle_limit, float angle_step, float gray_threshold);

    private static native boolean deskew_2(long input_nativeObj, long output_nativeObj, float angle_limit, float angle_step);

    private static native boolean deskew_3(long input_nativeObj, long output_nativeObj, float angle_limit);

    private static native boolean deskew_4(long input_nativeObj, long output_nativeObj);

    private static native boolean correctOrientation_0(long input_nativeObj, long output_nativeObj, boolean detect_up_down);

    private static native boolean correctOrientation_1(long input_nativeObj, long output_nativeObj);

    private static native boolean dewarp_0(long input_nativeObj, long output_nativeObj);

    /**
     * Declared to return List<Barcode> directly, so the native code must construct the Java list
     * and its Barcode objects itself.
     */
    private static native List<Barcode> readBarcodes_0(long image_nativeObj, long params_nativeObj);

    private static native List<Barcode> readBarcodes_1(long image_nativeObj);

    private static native boolean writeBarcode_0(long image_nativeObj, String text, int formatId, int w, int h, int margin, int ecc);

    private static native boolean writeBarcode_1(long image_nativeObj, String text, int formatId, int w, int h, int margin);


    /**
     * The image handle parameter is named raw here, while the public writeBinaryTIFF calls the
     * same value input.
     */
    private static native boolean writeBinaryTIFF_0(String path, long raw_nativeObj);

    private static native boolean writeBinaryTIFFintoMemory_0(long raw_nativeObj, long buffer_nativeObj);

    private static native boolean writeJP2_0(String path, long raw_nativeObj, float bits);

    private static native boolean writeJP2intoMemory_0(long raw_nativeObj, long buffer_nativeObj, float bits);

    private static native boolean writeJPG_0(String path, long raw_nativeObj, int quality);

    private static native boolean writeJPGintoMemory_0(long raw_nativeObj, long buffer_nativeObj, int quality);

    /**
     * Its parameter is named rotation, while the public rotatePDFInMemory calls the same value
     * angle. The value is forwarded unchanged.
     */
    private static native boolean rotatePDFInMemory_0(long input_nativeObj, long output_nativeObj, int rotation);

}
