/*
 * Describes elementary files on the card and keeps a fixed set of known ones. Each known file is
 * built from hex text through the string constructor, which turns that text into raw identifier
 * bytes and pairs them with an expected size.
 */
package com.ibm.epa.smartcard.internal

// Elementary file on the card, addressed by its file identifier or its short file identifier.
data class CardFile(
    val identifier: UByteArray,
    val shortIdentifier: UByte,
    val numberOfOctets: FileSize
) {

    /**
     * Converts the hex text to bytes with parseHex. For the short identifier only the first parsed
     * byte is kept, and first() throws if parsing yields no bytes.
     */
    @OptIn(ExperimentalUnsignedTypes::class)
    constructor(
        identifier: String,
        shortIdentifier: String,
        numberOfOctets: FileSize
    ):this(identifier.parseHex(), shortIdentifier.parseHex().first(), numberOfOctets)


    /**
     * Known files; each size is either Unknown or an Exact octet count, and callers decide how to
     * use it.
     */
    companion object {

        @OptIn(ExperimentalUnsignedTypes::class)
        val paceInfoFile: CardFile = CardFile(
            identifier = "01 1C",
            shortIdentifier = "1C",
            numberOfOctets = FileSize.Unknown
        )

        @OptIn(ExperimentalUnsignedTypes::class)
        val globalDataObjectFile: CardFile = CardFile(
            identifier = "2F 02",
            shortIdentifier = "02",
            numberOfOctets = FileSize.Unknown
        )

        // This is one of three known files with an Exact size: 60 octets here, 850 for
        // personalDataFile and 1900 for certificateFile.
        @OptIn(ExperimentalUnsignedTypes::class)
        val versionFile: CardFile = CardFile(
            identifier = "2F 11",
            shortIdentifier = "11",
            numberOfOctets = FileSize.Exact(60)
        )

        @OptIn(ExperimentalUnsignedTypes::class)
        val personalDataFile: CardFile = CardFile(
            identifier = "D0 01",
            shortIdentifier = "01",
            numberOfOctets = FileSize.Exact(850)
        )

        @OptIn(ExperimentalUnsignedTypes::class)
        val certificateFile: CardFile = CardFile(
            identifier = "C5 04",
            shortIdentifier = "04",
            numberOfOctets = FileSize.Exact(1900)
        )
    }
}
