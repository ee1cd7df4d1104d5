/*
 * Stand-in for the native library behind com.ibm.epa.smartcard.Native*WrapperImpl (PACE client and
 * secure messaging, PIN quality, gzip), which can't be had. The PACE protocol state lives here (one
 * entry per wrapper instance); the cryptographic primitives are handed back to Java, to
 * standin.egk.PaceCrypto (Bouncy Castle). gzip goes to zlib.
 * PACE: id-PACE-ECDH-GM-AES-CBC-CMAC-128/192/256 on brainpoolP256r1 (BSI TR-03110).
 */
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>
#include <zlib.h>

#define HELPER "standin/egk/PaceCrypto"

typedef struct Pace {
    jweak owner;
    int keyLength;
    unsigned char can[32];
    int canLength;
    unsigned char nonce[32];
    int nonceLength;
    unsigned char mapKey[32];
    unsigned char generator[64];
    unsigned char ephemeralKey[32];
    unsigned char sharedSecret[32];
    unsigned char encKey[32];
    unsigned char macKey[32];
    unsigned char ssc[16];
    struct Pace *next;
} Pace;

static Pace *sessions;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static void throwNew(JNIEnv *env, const char *cls, const char *message) {
    jclass c = (*env)->FindClass(env, cls);
    if (c) (*env)->ThrowNew(env, c, message);
}

/* The state of this wrapper instance; entries of collected instances are reused. */
static Pace *pace(JNIEnv *env, jobject thiz) {
    Pace *p, *free = NULL;
    pthread_mutex_lock(&lock);
    for (p = sessions; p; p = p->next) {
        if ((*env)->IsSameObject(env, p->owner, thiz)) break;
        if (!free && (*env)->IsSameObject(env, p->owner, NULL)) free = p;
    }
    if (!p) {
        if (free) {
            p = free;
            (*env)->DeleteWeakGlobalRef(env, p->owner);
        } else {
            p = malloc(sizeof(Pace));
            p->next = sessions;
            sessions = p;
        }
        Pace *next = p->next;
        memset(p, 0, sizeof(Pace));
        p->next = next;
        p->owner = (*env)->NewWeakGlobalRef(env, thiz);
        p->keyLength = 16;
    }
    pthread_mutex_unlock(&lock);
    return p;
}

static int nibble(char c) {
    if (c >= '0' && c <= '9') return c - '0';
    if (c >= 'A' && c <= 'F') return c - 'A' + 10;
    if (c >= 'a' && c <= 'f') return c - 'a' + 10;
    return -1;
}

/* Hex (spaces allowed) to a new buffer; NULL with an exception pending on bad input. */
static unsigned char *fromHex(JNIEnv *env, jstring hex, int *length) {
    const char *s = (*env)->GetStringUTFChars(env, hex, NULL);
    size_t n = strlen(s);
    unsigned char *out = malloc(n / 2 + 1);
    int count = 0, high = -1;
    for (size_t i = 0; i < n; i++) {
        if (s[i] == ' ') continue;
        int v = nibble(s[i]);
        if (v < 0) {
            free(out);
            (*env)->ReleaseStringUTFChars(env, hex, s);
            throwNew(env, "java/lang/IllegalArgumentException", "invalid hex");
            return NULL;
        }
        if (high < 0) high = v; else { out[count++] = (unsigned char) (high << 4 | v); high = -1; }
    }
    (*env)->ReleaseStringUTFChars(env, hex, s);
    if (high >= 0) {
        free(out);
        throwNew(env, "java/lang/IllegalArgumentException", "odd hex length");
        return NULL;
    }
    *length = count;
    return out;
}

static jstring toHex(JNIEnv *env, const unsigned char *bytes, int length) {
    static const char digits[] = "0123456789ABCDEF";
    char *s = malloc(length * 2 + 1);
    for (int i = 0; i < length; i++) {
        s[2 * i] = digits[bytes[i] >> 4];
        s[2 * i + 1] = digits[bytes[i] & 15];
    }
    s[length * 2] = 0;
    jstring result = (*env)->NewStringUTF(env, s);
    free(s);
    return result;
}

static jbyteArray array(JNIEnv *env, const unsigned char *bytes, int length) {
    jbyteArray a = (*env)->NewByteArray(env, length);
    (*env)->SetByteArrayRegion(env, a, 0, length, (const jbyte *) bytes);
    return a;
}

/* Copies a Java result into out (at most max bytes); returns its length, or -1 on an exception. */
static int take(JNIEnv *env, jbyteArray result, unsigned char *out, int max) {
    if ((*env)->ExceptionCheck(env) || !result) return -1;
    int n = (*env)->GetArrayLength(env, result);
    if (n > max) n = max;
    (*env)->GetByteArrayRegion(env, result, 0, n, (jbyte *) out);
    (*env)->DeleteLocalRef(env, result);
    return n;
}

static jmethodID helper(JNIEnv *env, jclass *cls, const char *name, const char *signature) {
    *cls = (*env)->FindClass(env, HELPER);
    return *cls ? (*env)->GetStaticMethodID(env, *cls, name, signature) : NULL;
}

static int randomScalar(JNIEnv *env, unsigned char *out) {
    jclass c;
    jmethodID m = helper(env, &c, "randomScalar", "()[B");
    return m ? take(env, (*env)->CallStaticObjectMethod(env, c, m), out, 32) : -1;
}

/* scalar * point (X||Y); point NULL means the curve's generator. */
static int multiply(JNIEnv *env, const unsigned char *point, const unsigned char *scalar, int scalarLength,
                    unsigned char *out) {
    jclass c;
    jmethodID m = helper(env, &c, "multiply", "([B[B)[B");
    if (!m) return -1;
    jbyteArray p = point ? array(env, point, 64) : NULL;
    return take(env, (*env)->CallStaticObjectMethod(env, c, m, p, array(env, scalar, scalarLength)), out, 64);
}

static int add(JNIEnv *env, const unsigned char *a, const unsigned char *b, unsigned char *out) {
    jclass c;
    jmethodID m = helper(env, &c, "add", "([B[B)[B");
    return m ? take(env, (*env)->CallStaticObjectMethod(env, c, m, array(env, a, 64), array(env, b, 64)), out, 64) : -1;
}

static int kdf(JNIEnv *env, const unsigned char *secret, int length, int counter, int keyLength, unsigned char *out) {
    jclass c;
    jmethodID m = helper(env, &c, "kdf", "([BII)[B");
    return m ? take(env, (*env)->CallStaticObjectMethod(env, c, m, array(env, secret, length), counter, keyLength), out, 32) : -1;
}

static int aesCbc(JNIEnv *env, jboolean encrypt, const unsigned char *key, int keyLength, const unsigned char *iv,
                  const unsigned char *data, int length, unsigned char *out) {
    jclass c;
    jmethodID m = helper(env, &c, "aesCbc", "(Z[B[B[B)[B");
    if (!m) return -1;
    return take(env, (*env)->CallStaticObjectMethod(env, c, m, encrypt, array(env, key, keyLength), array(env, iv, 16),
                                                    array(env, data, length)), out, length);
}

static int cmac(JNIEnv *env, const unsigned char *key, int keyLength, const unsigned char *data, int length,
                unsigned char *out) {
    jclass c;
    jmethodID m = helper(env, &c, "cmac", "([B[B)[B");
    return m ? take(env, (*env)->CallStaticObjectMethod(env, c, m, array(env, key, keyLength), array(env, data, length)), out, 16) : -1;
}

JNIEXPORT void JNICALL Java_com_ibm_epa_smartcard_NativePaceClientWrapperImpl_initProtocol(JNIEnv *env, jobject thiz, jstring oid) {
    static const unsigned char prefix[] = {0x04, 0x00, 0x7F, 0x00, 0x07, 0x02, 0x02, 0x04, 0x02};
    int n;
    unsigned char *bytes = fromHex(env, oid, &n);
    if (!bytes) return;
    Pace *p = pace(env, thiz);
    if (n == 10 && !memcmp(bytes, prefix, sizeof prefix) && bytes[9] >= 2 && bytes[9] <= 4) {
        p->keyLength = 8 + 8 * (bytes[9] - 1);
    } else {
        throwNew(env, "java/lang/IllegalArgumentException", "unsupported PACE protocol");
    }
    free(bytes);
}

JNIEXPORT void JNICALL Java_com_ibm_epa_smartcard_NativePaceClientWrapperImpl_setCanPassword(JNIEnv *env, jobject thiz, jstring can) {
    Pace *p = pace(env, thiz);
    const char *s = (*env)->GetStringUTFChars(env, can, NULL);
    p->canLength = (int) strnlen(s, sizeof p->can);
    memcpy(p->can, s, p->canLength);
    (*env)->ReleaseStringUTFChars(env, can, s);
}

/* s = D(K_pi, z) with K_pi = KDF(CAN, 3) */
JNIEXPORT void JNICALL Java_com_ibm_epa_smartcard_NativePaceClientWrapperImpl_setPeerEncryptedNonce(JNIEnv *env, jobject thiz, jstring hex) {
    Pace *p = pace(env, thiz);
    unsigned char key[32], iv[16] = {0};
    int n;
    unsigned char *z = fromHex(env, hex, &n);
    if (!z) return;
    if (n > 32 || n % 16) {
        throwNew(env, "java/lang/IllegalArgumentException", "invalid encrypted nonce");
    } else if (kdf(env, p->can, p->canLength, 3, p->keyLength, key) > 0 &&
               aesCbc(env, JNI_FALSE, key, p->keyLength, iv, z, n, p->nonce) == n) {
        p->nonceLength = n;
    }
    free(z);
}

JNIEXPORT jstring JNICALL Java_com_ibm_epa_smartcard_NativePaceClientWrapperImpl_getOwnFirstPublicKey(JNIEnv *env, jobject thiz) {
    Pace *p = pace(env, thiz);
    unsigned char point[64];
    if (randomScalar(env, p->mapKey) < 0 || multiply(env, NULL, p->mapKey, 32, point) < 0) return NULL;
    return toHex(env, point, 64);
}

/* Generic mapping: G' = s * G + mapKey * peer */
JNIEXPORT void JNICALL Java_com_ibm_epa_smartcard_NativePaceClientWrapperImpl_setPeerFirstPublicKey(JNIEnv *env, jobject thiz, jstring hex) {
    Pace *p = pace(env, thiz);
    unsigned char h[64], sg[64];
    int n;
    unsigned char *peer = fromHex(env, hex, &n);
    if (!peer) return;
    if (n != 64) {
        throwNew(env, "java/lang/IllegalArgumentException", "invalid public key");
    } else if (multiply(env, peer, p->mapKey, 32, h) >= 0 && multiply(env, NULL, p->nonce, p->nonceLength, sg) >= 0) {
        add(env, sg, h, p->generator);
    }
    free(peer);
}

JNIEXPORT jstring JNICALL Java_com_ibm_epa_smartcard_NativePaceClientWrapperImpl_getOwnSecondPublicKey(JNIEnv *env, jobject thiz) {
    Pace *p = pace(env, thiz);
    unsigned char point[64];
    if (randomScalar(env, p->ephemeralKey) < 0 || multiply(env, p->generator, p->ephemeralKey, 32, point) < 0) return NULL;
    return toHex(env, point, 64);
}

/* K = x(ephemeralKey * peer) */
JNIEXPORT void JNICALL Java_com_ibm_epa_smartcard_NativePaceClientWrapperImpl_setPeerSecondPublicKey(JNIEnv *env, jobject thiz, jstring hex) {
    Pace *p = pace(env, thiz);
    unsigned char k[64];
    int n;
    unsigned char *peer = fromHex(env, hex, &n);
    if (!peer) return;
    if (n != 64) {
        throwNew(env, "java/lang/IllegalArgumentException", "invalid public key");
    } else if (multiply(env, peer, p->ephemeralKey, 32, k) >= 0) {
        memcpy(p->sharedSecret, k, 32);
    }
    free(peer);
}

/* KSenc = KDF(K, 1), KSmac = KDF(K, 2), SSC = 0 */
JNIEXPORT void JNICALL Java_com_ibm_epa_smartcard_NativePaceClientWrapperImpl_createSecureMessagingClient(JNIEnv *env, jobject thiz) {
    Pace *p = pace(env, thiz);
    if (kdf(env, p->sharedSecret, 32, 1, p->keyLength, p->encKey) < 0) return;
    if (kdf(env, p->sharedSecret, 32, 2, p->keyLength, p->macKey) < 0) return;
    memset(p->ssc, 0, sizeof p->ssc);
}

JNIEXPORT jstring JNICALL Java_com_ibm_epa_smartcard_NativePaceClientWrapperImpl_getCurrentNonce(JNIEnv *env, jobject thiz) {
    Pace *p = pace(env, thiz);
    return toHex(env, p->ssc, 16);
}

JNIEXPORT void JNICALL Java_com_ibm_epa_smartcard_NativePaceClientWrapperImpl_increaseNonce(JNIEnv *env, jobject thiz) {
    Pace *p = pace(env, thiz);
    for (int i = 15; i >= 0 && ++p->ssc[i] == 0; i--);
}

/* AES-CBC with KSenc and IV = E(KSenc, SSC); the input is already padded */
static jstring secureCrypt(JNIEnv *env, jobject thiz, jstring hex, jboolean encrypt) {
    Pace *p = pace(env, thiz);
    unsigned char iv[16], zero[16] = {0};
    int n;
    unsigned char *in = fromHex(env, hex, &n);
    if (!in) return NULL;
    jstring result = NULL;
    if (n % 16) {
        throwNew(env, "java/lang/IllegalArgumentException", "input is not a multiple of the block size");
    } else if (aesCbc(env, JNI_TRUE, p->encKey, p->keyLength, zero, p->ssc, 16, iv) == 16) {
        unsigned char *out = malloc(n + 1);
        if (aesCbc(env, encrypt, p->encKey, p->keyLength, iv, in, n, out) == n) result = toHex(env, out, n);
        free(out);
    }
    free(in);
    return result;
}

JNIEXPORT jstring JNICALL Java_com_ibm_epa_smartcard_NativePaceClientWrapperImpl_encryptMessage(JNIEnv *env, jobject thiz, jstring hex) {
    return secureCrypt(env, thiz, hex, JNI_TRUE);
}

JNIEXPORT jstring JNICALL Java_com_ibm_epa_smartcard_NativePaceClientWrapperImpl_decryptMessage(JNIEnv *env, jobject thiz, jstring hex) {
    return secureCrypt(env, thiz, hex, JNI_FALSE);
}

/* CMAC with KSmac, cut to 8 bytes */
JNIEXPORT jstring JNICALL Java_com_ibm_epa_smartcard_NativePaceClientWrapperImpl_generateMessageAuthenticationCode(JNIEnv *env, jobject thiz, jstring hex) {
    Pace *p = pace(env, thiz);
    unsigned char mac[16];
    int n;
    unsigned char *in = fromHex(env, hex, &n);
    if (!in) return NULL;
    int ok = cmac(env, p->macKey, p->keyLength, in, n, mac);
    free(in);
    return ok < 0 ? NULL : toHex(env, mac, 8);
}

/*
 * PIN quality: 6 to 8 digits, not one digit repeated, not a run of consecutive digits up or down
 * (9 wraps to 0). A rejected PIN raises ValidationException.
 */
JNIEXPORT void JNICALL Java_com_ibm_epa_smartcard_NativeEgkUtilsWrapperImpl_checkPinQuality(JNIEnv *env, jobject thiz, jstring pin) {
    static const char *rejection = "com/ibm/epa/smartcard/model/error/ValidationException";
    const char *s = (*env)->GetStringUTFChars(env, pin, NULL);
    size_t n = strlen(s);
    int digits = 1, same = 1, up = 1, down = 1;
    for (size_t i = 0; i < n; i++) {
        if (s[i] < '0' || s[i] > '9') digits = 0;
        if (i > 0) {
            int step = (s[i] - s[i - 1] + 10) % 10;
            if (step != 0) same = 0;
            if (step != 1) up = 0;
            if (step != 9) down = 0;
        }
    }
    (*env)->ReleaseStringUTFChars(env, pin, s);
    if (!digits || n < 6 || n > 8) throwNew(env, rejection, "PIN must have 6 to 8 digits");
    else if (same) throwNew(env, rejection, "PIN must not repeat a single digit");
    else if (up || down) throwNew(env, rejection, "PIN must not be a run of consecutive digits");
}

/* gzip inflate; null when the data are not a complete gzip stream */
JNIEXPORT jbyteArray JNICALL Java_com_ibm_epa_smartcard_NativeGzipWrapperImpl_inflateGzip(JNIEnv *env, jobject thiz, jbyteArray compressed) {
    jsize n = (*env)->GetArrayLength(env, compressed);
    jbyte *in = (*env)->GetByteArrayElements(env, compressed, NULL);
    z_stream z;
    memset(&z, 0, sizeof z);
    if (inflateInit2(&z, 16 + MAX_WBITS) != Z_OK) {
        (*env)->ReleaseByteArrayElements(env, compressed, in, JNI_ABORT);
        return NULL;
    }
    size_t capacity = n * 4 + 1024, length = 0;
    unsigned char *out = malloc(capacity);
    int status;
    z.next_in = (Bytef *) in;
    z.avail_in = (uInt) n;
    do {
        if (length == capacity) out = realloc(out, capacity *= 2);
        z.next_out = out + length;
        z.avail_out = (uInt) (capacity - length);
        status = inflate(&z, Z_NO_FLUSH);
        length = capacity - z.avail_out;
    } while (status == Z_OK);
    inflateEnd(&z);
    (*env)->ReleaseByteArrayElements(env, compressed, in, JNI_ABORT);
    jbyteArray result = status == Z_STREAM_END ? array(env, out, (int) length) : NULL;
    free(out);
    return result;
}
