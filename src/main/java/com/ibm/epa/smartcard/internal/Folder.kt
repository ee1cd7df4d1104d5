/*
 * Describes folders on the card by application identifier, with an optional file identifier and
 * expected size. Three predefined folders are built from hex text.
 */
package com.ibm.epa.smartcard.internal

// Folder on the card, selected by its application identifier and optionally by its file identifier.
data class CardFolder @OptIn(ExperimentalUnsignedTypes::class) constructor(
    val applicationIdentifier: UByteArray,
    val fileIdentifier: UByteArray? = null,
    val expectedFileSize: FileSize? = null,
) {

    companion object {

        /**
         * This is the only predefined folder that also carries a file identifier and a Variable
         * size.
         */
        @OptIn(ExperimentalUnsignedTypes::class)
        val masterFolder: CardFolder = CardFolder(
            applicationIdentifier = "D276 0001 4480 00".parseHex(),
            fileIdentifier = "3F 00".parseHex(),
            expectedFileSize = FileSize.Variable
        )

        /**
         * Leaves fileIdentifier and expectedFileSize at their null defaults.
         */
        @OptIn(ExperimentalUnsignedTypes::class)
        val personalDataFolder: CardFolder = CardFolder(
            applicationIdentifier = "D276000001 02".parseHex(),
        )

        @OptIn(ExperimentalUnsignedTypes::class)
        val esignFolder: CardFolder = CardFolder(
            applicationIdentifier = "A000000167 455349474E".parseHex(),
        )
    }
}
