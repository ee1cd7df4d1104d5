package com.ibm.epa.smartcard.internal

@OptIn(ExperimentalUnsignedTypes::class)
data class Password(
    val location: PasswordLocation = PasswordLocation.DefaultPasswordLocation,
    val identifier: UByte
) {

    // Reference byte of the password: the location byte plus the identifier, wrapped to one byte.
    fun computeCode(): UByte {
        // With the default location "00" and identifier 02 the code is 02. A sum such as 80 plus
        // 90 wraps to 10.
        return (location.value.parseHex().first() + identifier).toUByte()
    }

    sealed class PasswordLocation(val value: String) {
        object DefaultPasswordLocation : PasswordLocation("00")
    }

    companion object {

        @OptIn(ExperimentalUnsignedTypes::class)
        val defaultPassword: Password = Password(
            identifier = "02".parseHex().first()
        )
    }
}
