/*
 * Lists the two-byte tags that label FIDO UAF TLV sections, each paired with its numeric value.
 * FidoUafTlvEncoder writes value little-endian before a two-byte length, so TAG_KEYID 0x2E09
 * becomes the bytes 09 2E.
 */
package com.ibm.health.common.crypto.fido

/**
 * A tag used to identify a TLV section.
 */
public enum class FidoUafTag(public val value: UShort, public vararg val compositeValues: UShort) {
    TAG_UAFV1_REG_ASSERTION(0x3E01u),
    TAG_UAFV1_AUTH_ASSERTION(0x3E02u),
    TAG_UAFV1_KRD(0x3E03u),
    TAG_UAFV1_SIGNED_DATA(0x3E04u),
    TAG_ATTESTATION_CERT(0x2E05u),
    TAG_SIGNATURE(0x2E06u),
    TAG_ATTESTATION_BASIC_FULL(0x3E07u),
    TAG_ATTESTATION_BASIC_SURROGATE(0x3E08u),
    TAG_ATTESTATION_ECDAA(0x3E09u),
    TAG_KEYID(0x2E09u),
    TAG_FINAL_CHALLENGE_HASH(0x2E0Au),
    TAG_AAID(0x2E0Bu),
    TAG_PUB_KEY(0x2E0Cu),
    TAG_COUNTERS(0x2E0Du),
    TAG_ASSERTION_INFO(0x2E0Eu),
    TAG_AUTHENTICATOR_NONCE(0x2E0Fu),
    TAG_TRANSACTION_CONTENT_HASH(0x2E10u),
    /**
     * This is the only tag with an extra entry: compositeValues holds 0x3E12, while value stays
     * 0x3E11, the number the encoder writes.
     */
    TAG_EXTENSION(0x3E11u, 0x3E12u),
    TAG_EXTENSION_ID(0x2E13u),
    TAG_EXTENSION_DATA(0x2E14u),
    TAG_RAW_USER_VERIFICATION_INDEX(0x0103u),
    TAG_USER_VERIFICATION_INDEX(0x0104u),
    TAG_RAW_USER_VERIFICATION_STATE(0x0105u),
    TAG_USER_VERIFICATION_STATE(0x0106u),
    TAG_USER_VERIFICATION_CACHING(0x0108u),
    TAG_RESERVED_5(0x0201u),
}
