package com.ibm.health.common.crypto.cert

import com.ibm.health.common.utils.listOfNotBlankElseNull
import com.ibm.health.common.utils.base64.encodeBase64
import com.ibm.health.common.utils.base64.singleLine

/**
 * Thrown by [X509CertValidator] when unhandled (and critical) extensions are encountered.  Also
 * contains the full certs + unhandled extensions which resulted in the exception.
 */
open class X509ValidationCriticalExtensionException(
    /**
     * Contains all certificates within the issuer chain which had unhandled critical extensions
     */
    val unhandledCriticalExtensions: Map<X509Certificate, Set<X509Extension>>,
    message: String? = null,

    /** Primary certificate being validated when the exception was thrown */
    certificate: X509Certificate? = null,
    cause: Throwable? = null,
) : X509ValidationException(
    message = listOfNotBlankElseNull(
        message.orEmpty(),
        unhandledCriticalExtensions.takeIf { it.isNotEmpty() }?.let { extensionsMap ->
            "Unhandled extensions:\n" + extensionsMap.entries.joinToString { (cert, extensions) ->
                "Cert: ${cert.toByteArray().encodeBase64(singleLine)}\n" +
                    extensions.joinToString("\n").prependIndent("  ")
            }
        }.orEmpty(),
    )?.joinToString("\n"),
    certificate = certificate,
    cause = cause,
)
