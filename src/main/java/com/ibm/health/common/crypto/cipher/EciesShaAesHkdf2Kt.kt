package com.ibm.health.common.crypto.cipher

/** The expected raw length of an Uncompressed Point Representation for a Public Key */
internal const val PUBLIC_KEY_RAW_LENGTH = 65
