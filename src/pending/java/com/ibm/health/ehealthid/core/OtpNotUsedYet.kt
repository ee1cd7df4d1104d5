package com.ibm.health.ehealthid.core

/**
 * Single-constant enum, visible only inside this file.
 */
private enum class OtpNotUsedYet {
    OtpNotUsedYet,
}
