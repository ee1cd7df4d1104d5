package com.ibm.health.common.crypto.sign

import com.ibm.health.common.crypto.hash.HashSpec

/**
 * RSA signatures.
 */
sealed interface RsaSignatureSpec : SignatureSpec {
    val hash: HashSpec

    /** RSASSA-PKCS1-v1_5. */
    data class Pkcs1(override val hash: HashSpec) : RsaSignatureSpec

    /** RSASSA-PSS; without [saltLength] the salt is as long as the hash. */
    data class Pss(
        override val hash: HashSpec,
        val saltLength: Int? = null,
        val mgf1HashSpec: HashSpec = hash,
    ) : RsaSignatureSpec
}
