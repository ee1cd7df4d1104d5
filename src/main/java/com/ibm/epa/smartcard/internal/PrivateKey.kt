/*
 * Names a private key on the card by a location and a one-byte identifier; the default location
 * holds the hex text "80".
 */
package com.ibm.epa.smartcard.internal

@OptIn(ExperimentalUnsignedTypes::class)
data class PrivateKey(
    val location: PrivateKeyLocation = PrivateKeyLocation.DefaultPrivateKeyLocation,
    val identifier: UByte
) {

    sealed class PrivateKeyLocation(val value: String) {
        object DefaultPrivateKeyLocation : PrivateKeyLocation("80")
    }

    companion object {

        /**
         * The default key uses the identifier byte parsed from "04" and the default location.
         */
        @OptIn(ExperimentalUnsignedTypes::class)
        val defaultPrivateKey: PrivateKey = PrivateKey(
            identifier = "04".parseHex().first(),
        )
    }
}
