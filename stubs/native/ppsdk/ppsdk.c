/*
 * Stand-in for the native image library "ppsdk" behind com.ibm.ppsdk (Mat storage, the Ish
 * image functions the app calls, their parameter and result objects), which can't be had.
 * Mats, parameters and results live here in native memory as in the real library; the image,
 * barcode and PDF work itself is handed to the Java helper com.ibm.ppsdk.ish.IshStandIn
 * (ZXing, PDFBox), which reads and writes the Mats through the natives at the end of this file.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

typedef struct { int rows, cols, type; jlong step; unsigned char *data; int owned; } mat_t;
typedef struct { double v[8]; } params_t;

#define MAT(h) ((mat_t *)(intptr_t)(h))
#define H(p) ((jlong)(intptr_t)(p))

static int elem_size(int type) {
    static const int depth[] = {1, 1, 2, 2, 4, 4, 8, 2};
    return depth[type & 7] * ((type >> 3) + 1);
}

static void mat_free(mat_t *m) {
    if (m->owned) free(m->data);
    m->data = NULL; m->rows = m->cols = 0; m->step = 0; m->owned = 0;
}

static void mat_alloc(mat_t *m, int rows, int cols, int type) {
    mat_free(m);
    m->rows = rows; m->cols = cols; m->type = type;
    m->step = (jlong)cols * elem_size(type);
    m->data = calloc((size_t)(rows > 0 ? rows : 1), (size_t)(m->step > 0 ? m->step : 1));
    m->owned = 1;
}

static void throw_(JNIEnv *env, const char *msg) {
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalArgumentException"), msg);
}

/* ---- com.ibm.ppsdk.core.Mat ---- */

JNIEXPORT jlong JNICALL Java_com_ibm_ppsdk_core_Mat_nCreate(JNIEnv *env, jclass c) {
    return H(calloc(1, sizeof(mat_t)));
}

JNIEXPORT jlong JNICALL Java_com_ibm_ppsdk_core_Mat_nCreateSized(JNIEnv *env, jclass c, jint rows, jint cols, jint type) {
    mat_t *m = calloc(1, sizeof(mat_t));
    mat_alloc(m, rows, cols, type);
    return H(m);
}

JNIEXPORT jlong JNICALL Java_com_ibm_ppsdk_core_Mat_nWrap(JNIEnv *env, jclass c, jint rows, jint cols, jint type, jobject buf, jlong step) {
    unsigned char *data = (*env)->GetDirectBufferAddress(env, buf);
    if (!data) { throw_(env, "the buffer must be direct"); return 0; }
    mat_t *m = calloc(1, sizeof(mat_t));
    m->rows = rows; m->cols = cols; m->type = type; m->data = data;
    m->step = step > 0 ? step : (jlong)cols * elem_size(type);
    return H(m);
}

JNIEXPORT jint JNICALL Java_com_ibm_ppsdk_core_Mat_nRows(JNIEnv *env, jclass c, jlong h) { return MAT(h)->rows; }
JNIEXPORT jint JNICALL Java_com_ibm_ppsdk_core_Mat_nCols(JNIEnv *env, jclass c, jlong h) { return MAT(h)->cols; }
JNIEXPORT jlong JNICALL Java_com_ibm_ppsdk_core_Mat_nDataAddr(JNIEnv *env, jclass c, jlong h) { return H(MAT(h)->data); }
JNIEXPORT void JNICALL Java_com_ibm_ppsdk_core_Mat_nRelease(JNIEnv *env, jclass c, jlong h) { mat_free(MAT(h)); }
JNIEXPORT void JNICALL Java_com_ibm_ppsdk_core_Mat_nDelete(JNIEnv *env, jclass c, jlong h) { mat_free(MAT(h)); free(MAT(h)); }

/* Copies ints between data and a 32-bit Mat from element (row, col) on; returns the bytes copied. */
static jint put_get(JNIEnv *env, jlong h, jint row, jint col, jintArray data, int put) {
    mat_t *m = MAT(h);
    if ((*env)->GetArrayLength(env, data) == 0) return 0;
    if ((m->type & 7) != 4) { throw_(env, "the Mat must hold 32-bit integers"); return 0; }
    jlong start = row * m->step + (jlong)col * elem_size(m->type);
    jlong avail = (jlong)m->rows * m->step - start;
    jlong n = (jlong)(*env)->GetArrayLength(env, data) * 4;
    if (n > avail) n = avail > 0 ? avail : 0;
    if (put) (*env)->GetIntArrayRegion(env, data, 0, (jsize)(n / 4), (jint *)(m->data + start));
    else (*env)->SetIntArrayRegion(env, data, 0, (jsize)(n / 4), (jint *)(m->data + start));
    return (jint)n;
}

JNIEXPORT jint JNICALL Java_com_ibm_ppsdk_core_Mat_nPutI(JNIEnv *env, jclass c, jlong h, jint row, jint col, jintArray data) {
    return put_get(env, h, row, col, data, 1);
}

JNIEXPORT jint JNICALL Java_com_ibm_ppsdk_core_Mat_nGetI(JNIEnv *env, jclass c, jlong h, jint row, jint col, jintArray data) {
    return put_get(env, h, row, col, data, 0);
}

/* ---- parameter objects: numbered slots ---- */

#define PARAMS(cls) \
    JNIEXPORT jlong JNICALL Java_com_ibm_ppsdk_ish_##cls##_nNew(JNIEnv *env, jclass c) { return H(calloc(1, sizeof(params_t))); } \
    JNIEXPORT void JNICALL Java_com_ibm_ppsdk_ish_##cls##_nSet(JNIEnv *env, jclass c, jlong p, jint slot, jdouble v) { ((params_t *)(intptr_t)p)->v[slot] = v; } \
    JNIEXPORT void JNICALL Java_com_ibm_ppsdk_ish_##cls##_nDelete(JNIEnv *env, jclass c, jlong p) { free((void *)(intptr_t)p); }

PARAMS(DetectDocumentParameters)
PARAMS(ReadBarcodesParameters)

/* The formats are distinct bits: slot 1 keeps their union. */
JNIEXPORT void JNICALL Java_com_ibm_ppsdk_ish_ReadBarcodesParameters_nSetFormats(JNIEnv *env, jclass c, jlong p, jlong formats) {
    mat_t *m = MAT(formats);
    int mask = 0;
    for (int i = 0; i < m->rows * m->cols; i++) mask |= ((jint *)m->data)[i];
    ((params_t *)(intptr_t)p)->v[1] = mask;
}

/* ---- results: a DetectDocumentResult is its corners Mat, a Barcode its text ---- */

JNIEXPORT jlong JNICALL Java_com_ibm_ppsdk_ish_DetectDocumentResult_get_1corners_10(JNIEnv *env, jclass c, jlong h) {
    mat_t *src = MAT(h), *m = calloc(1, sizeof(mat_t));
    mat_alloc(m, src->rows, src->cols, src->type);
    memcpy(m->data, src->data, (size_t)(src->rows * src->step));
    return H(m);
}

JNIEXPORT void JNICALL Java_com_ibm_ppsdk_ish_DetectDocumentResult_delete(JNIEnv *env, jclass c, jlong h) {
    mat_free(MAT(h)); free(MAT(h));
}

JNIEXPORT jstring JNICALL Java_com_ibm_ppsdk_ish_Barcode_get_1text_10(JNIEnv *env, jclass c, jlong h) {
    return (*env)->NewStringUTF(env, (const char *)(intptr_t)h);
}

JNIEXPORT void JNICALL Java_com_ibm_ppsdk_ish_Barcode_delete(JNIEnv *env, jclass c, jlong h) { free((void *)(intptr_t)h); }

/* ---- Ish and Utils: handed to com.ibm.ppsdk.ish.IshStandIn ---- */

static jclass helper(JNIEnv *env, jmethodID *m, const char *name, const char *sig) {
    jclass c = (*env)->FindClass(env, "com/ibm/ppsdk/ish/IshStandIn");
    *m = c ? (*env)->GetStaticMethodID(env, c, name, sig) : NULL;
    return *m ? c : NULL;
}

#define CALL(kind, fail, name, sig, ...) \
    jmethodID m; jclass c = helper(env, &m, name, sig); \
    return c ? (*env)->CallStatic##kind##Method(env, c, m, __VA_ARGS__) : fail;

JNIEXPORT jboolean JNICALL Java_com_ibm_ppsdk_ish_Ish_n_1loadModelFromAssets(JNIEnv *env, jclass k, jobject mgr, jstring path) {
    CALL(Boolean, JNI_FALSE, "loadModel", "(Landroid/content/res/AssetManager;Ljava/lang/String;)Z", mgr, path)
}

JNIEXPORT void JNICALL Java_com_ibm_ppsdk_ish_Ish_unloadModel_10(JNIEnv *env, jclass k) {
    jmethodID m; jclass c = helper(env, &m, "unloadModel", "()V");
    if (c) (*env)->CallStaticVoidMethod(env, c, m);
}

JNIEXPORT jlong JNICALL Java_com_ibm_ppsdk_ish_Ish_detectDocument_10(JNIEnv *env, jclass k, jlong input, jlong params) {
    CALL(Long, 0, "detectDocument", "(JJ)J", input, params)
}

JNIEXPORT jdouble JNICALL Java_com_ibm_ppsdk_ish_Ish_aspectRatioForQuad_12(JNIEnv *env, jclass k, jlong corners, jint w, jint h, jdouble focal) {
    CALL(Double, 0, "aspectRatioForQuad", "(JIID)D", corners, w, h, focal)
}

JNIEXPORT void JNICALL Java_com_ibm_ppsdk_ish_Ish_keystoneImage_10(JNIEnv *env, jclass k, jlong in, jlong out, jlong corners, jdouble scaling, jint flags, jboolean reorder) {
    jmethodID m; jclass c = helper(env, &m, "keystoneImage", "(JJJDIZ)V");
    if (c) (*env)->CallStaticVoidMethod(env, c, m, in, out, corners, scaling, flags, reorder);
}

JNIEXPORT jboolean JNICALL Java_com_ibm_ppsdk_ish_Ish_writeImagePDFintoMemory_12(JNIEnv *env, jclass k, jlong buffer, jlong image) {
    CALL(Boolean, JNI_FALSE, "writeImagePDFintoMemory", "(JJ)Z", buffer, image)
}

JNIEXPORT jboolean JNICALL Java_com_ibm_ppsdk_ish_Ish_concatenateSinglePagePDFs_10(JNIEnv *env, jclass k, jstring path, jlong inputs) {
    CALL(Boolean, JNI_FALSE, "concatenateSinglePagePDFs", "(Ljava/lang/String;J)Z", path, inputs)
}

JNIEXPORT jobject JNICALL Java_com_ibm_ppsdk_ish_Ish_readBarcodes_10(JNIEnv *env, jclass k, jlong image, jlong params) {
    CALL(Object, NULL, "readBarcodes", "(JJ)Ljava/util/List;", image, params)
}

JNIEXPORT jboolean JNICALL Java_com_ibm_ppsdk_ish_Ish_writeBarcode_11(JNIEnv *env, jclass k, jlong image, jstring text, jint format, jint w, jint h, jint margin) {
    CALL(Boolean, JNI_FALSE, "writeBarcode", "(JLjava/lang/String;IIII)Z", image, text, format, w, h, margin)
}

JNIEXPORT void JNICALL Java_com_ibm_ppsdk_ish_Utils_nBitmapToMat(JNIEnv *env, jclass k, jobject bmp, jlong mat) {
    jmethodID m; jclass c = helper(env, &m, "bitmapToMat", "(Landroid/graphics/Bitmap;J)V");
    if (c) (*env)->CallStaticVoidMethod(env, c, m, bmp, mat);
}

JNIEXPORT void JNICALL Java_com_ibm_ppsdk_ish_Utils_nMatToBitmap(JNIEnv *env, jclass k, jlong mat, jobject bmp) {
    jmethodID m; jclass c = helper(env, &m, "matToBitmap", "(JLandroid/graphics/Bitmap;)V");
    if (c) (*env)->CallStaticVoidMethod(env, c, m, mat, bmp);
}

/* ---- natives of the helper: Mat memory, parameter slots, barcode texts ---- */

JNIEXPORT jlong JNICALL Java_com_ibm_ppsdk_ish_IshStandIn_newMat(JNIEnv *env, jclass c) {
    return H(calloc(1, sizeof(mat_t)));
}

/* (Re)allocates the Mat and returns its data as a direct buffer. */
JNIEXPORT jobject JNICALL Java_com_ibm_ppsdk_ish_IshStandIn_create(JNIEnv *env, jclass c, jlong h, jint rows, jint cols, jint type) {
    mat_t *m = MAT(h);
    mat_alloc(m, rows, cols, type);
    return (*env)->NewDirectByteBuffer(env, m->data, m->rows * m->step);
}

JNIEXPORT jobject JNICALL Java_com_ibm_ppsdk_ish_IshStandIn_data(JNIEnv *env, jclass c, jlong h) {
    mat_t *m = MAT(h);
    if (!m->data) return (*env)->NewDirectByteBuffer(env, &m->rows, 0);
    jlong size = (m->rows - 1) * m->step + (jlong)m->cols * elem_size(m->type);
    return (*env)->NewDirectByteBuffer(env, m->data, size);
}

/* rows, cols, type, step */
JNIEXPORT jintArray JNICALL Java_com_ibm_ppsdk_ish_IshStandIn_shape(JNIEnv *env, jclass c, jlong h) {
    mat_t *m = MAT(h);
    jint v[4] = {m->rows, m->cols, m->type, (jint)m->step};
    jintArray a = (*env)->NewIntArray(env, 4);
    (*env)->SetIntArrayRegion(env, a, 0, 4, v);
    return a;
}

JNIEXPORT jdoubleArray JNICALL Java_com_ibm_ppsdk_ish_IshStandIn_params(JNIEnv *env, jclass c, jlong p) {
    jdoubleArray a = (*env)->NewDoubleArray(env, 8);
    (*env)->SetDoubleArrayRegion(env, a, 0, 8, ((params_t *)(intptr_t)p)->v);
    return a;
}

JNIEXPORT jlong JNICALL Java_com_ibm_ppsdk_ish_IshStandIn_newBarcode(JNIEnv *env, jclass c, jstring text) {
    const char *s = (*env)->GetStringUTFChars(env, text, NULL);
    char *copy = strdup(s);
    (*env)->ReleaseStringUTFChars(env, text, s);
    return H(copy);
}
