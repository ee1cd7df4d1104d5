package com.ibm.epa.smartcard.internal

// Expected size of the content of a file or folder.
sealed class FileSize {
    object Variable: FileSize()
    object Unknown: FileSize()
    /**
     * Only Exact carries a size; Variable and Unknown carry none.
     */
    data class Exact(val size: Int): FileSize()
}
