package com.ibm.health.ehealthid.config

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Base64
import com.ibm.health.common.android.utils.getPackageInfoCompat
import com.ibm.health.common.base.baseAndroidDeps
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory

/**
 * Utility class used in calculating a facet ID for use with the Nevis mobile
 * authentication client.
 */
object FacetIdCalculator {

    /**
     * Calculates a facet ID for the application's package, this is the identifier used by the
     * remote IdP server to identify this client during FIDO communication with the nevis mobile FIDO
     * client. On Android it takes the form:
     *
     * android:apk-key-hash:thesignaturehashbase64
     *
     * Where thesignaturehashbase64 is the sha-256 of the DER encoded x509 signing certificate,
     * then base64 encoded. [NO_PADDING and NO_WRAP flags are used when base64 encoding]
     */
    fun calculateFacetId(context: Context): String {
        // Signing info is read for the package name in baseAndroidDeps, not the one of context.
        val pm = context.packageManager
        val pkgInfo = pm.getPackageInfoCompat(
            baseAndroidDeps.applicationContext.packageName,
            PackageManager.GET_SIGNING_CERTIFICATES
        )
        // A null signingInfo becomes an empty array, which makes the index below throw
        // ArrayIndexOutOfBoundsException.
        return calculateFacetId(
            pkgInfo.signingInfo?.signingCertificateHistory ?: arrayOf()
        )
    }

    /**
     * Calculate the facet id using the first Signature in the supplied array of signatures.
     */
    private fun calculateFacetId(signingCertificates: Array<Signature>): String {
        // Only index 0 of the certificate history is used; other entries never affect the result.
        val certFactory = CertificateFactory.getInstance("X509")
        val cert =
            certFactory.generateCertificate(ByteArrayInputStream(signingCertificates[0].toByteArray()))
        // SHA-256 gives 32 bytes. Base64 would give 44 characters ending in one "=", and
        // NO_PADDING leaves 43.
        val hashDigest = MessageDigest.getInstance("SHA-256").digest(cert.encoded)
        val base64Encoded = Base64.encodeToString(hashDigest, Base64.NO_PADDING or Base64.NO_WRAP)
        return "android:apk-key-hash:$base64Encoded"
    }
}
