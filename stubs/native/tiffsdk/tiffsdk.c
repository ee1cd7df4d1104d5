/*
 * Stand-in for the "tiffsdk" native library behind com.ibm.health.tiff.TiffSDK, which can't be
 * had. The three natives hand the decoding to the Java helper com.ibm.health.tiff.TiffPages
 * (the JDK's javax.imageio TIFF reader), found through the caller's class loader.
 */
#include <jni.h>

static jclass pages(JNIEnv *env) { return (*env)->FindClass(env, "com/ibm/health/tiff/TiffPages"); }

static jobject decode(JNIEnv *env, jstring path, jint index) {
    jclass c = pages(env);
    if (!c) return NULL;
    jmethodID m = (*env)->GetStaticMethodID(env, c, "decode", "(Ljava/lang/String;I)Landroid/graphics/Bitmap;");
    return m ? (*env)->CallStaticObjectMethod(env, c, m, path, index) : NULL;
}

JNIEXPORT jobject JNICALL Java_com_ibm_health_tiff_TiffSDK_nativeDecodePath(JNIEnv *env, jobject self, jstring path) {
    return decode(env, path, 0);
}

JNIEXPORT jobject JNICALL Java_com_ibm_health_tiff_TiffSDK_nativeDecodePathWithIndex(JNIEnv *env, jobject self, jstring path, jint index) {
    return decode(env, path, index);
}

JNIEXPORT jint JNICALL Java_com_ibm_health_tiff_TiffSDK_nativeDirCount(JNIEnv *env, jobject self, jstring path) {
    jclass c = pages(env);
    if (!c) return 0;
    jmethodID m = (*env)->GetStaticMethodID(env, c, "count", "(Ljava/lang/String;)I");
    return m ? (*env)->CallStaticIntMethod(env, c, m, path) : 0;
}
