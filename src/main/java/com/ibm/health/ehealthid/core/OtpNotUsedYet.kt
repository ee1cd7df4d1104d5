/*
 * Enum with one constant that has the same name as the enum itself.
 */
package com.ibm.health.ehealthid.core

enum class OtpNotUsedYet {
    OtpNotUsedYet,
}
