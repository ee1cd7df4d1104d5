package com.ibm.health.common.crypto.fido

/**
 * Encodes FIDO UAF TLV data.
 *
 */
public fun encodeFidoUafTlv(block: FidoUafTlvEncoder.() -> Unit): ByteArray {
    // A fresh encoder per call keeps nested sections from mixing with outer bytes.
    val encoder = FidoUafTlvEncoder()
    encoder.block()
    return encoder.result
}
