package com.ibm.health.common.crypto.sign

import com.ibm.health.common.crypto.hash.HashSpec

/**
 * Elliptic curve signatures.
 */
sealed interface EcSignatureSpec : SignatureSpec {
    /** ECDSA; signatures are DER encoded. */
    data class EcDsa(val hash: HashSpec) : EcSignatureSpec
}
