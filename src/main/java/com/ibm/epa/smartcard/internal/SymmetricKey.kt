/*
 * Names a symmetric key on the card by a location and a one-byte identifier; unlike PrivateKey's
 * location, this one carries no value.
 */
package com.ibm.epa.smartcard.internal

@OptIn(ExperimentalUnsignedTypes::class)
data class SymmetricKey(
    val location: SymmetricKeyLocation = SymmetricKeyLocation.DefaultSymmetricKeyLocation,
    val identifier: UByte
) {

    sealed class SymmetricKeyLocation {
        object DefaultSymmetricKeyLocation: SymmetricKeyLocation()
    }

    companion object {

        /**
         * The default key uses the identifier byte parsed from "02" and the default location.
         */
        @OptIn(ExperimentalUnsignedTypes::class)
        val defaultSymmetricKey: SymmetricKey = SymmetricKey(
            identifier = "02".parseHex().first()
        )

    }
}
