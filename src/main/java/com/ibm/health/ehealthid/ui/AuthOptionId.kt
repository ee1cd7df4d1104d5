/*
 * Lists thirteen authentication option identifiers as plain enum constants, with no properties or
 * behavior.
 */
package com.ibm.health.ehealthid.ui

enum class AuthOptionId {
    FourFields,
    EIDId,
    EgkId,
    AlviId,
    NectId,
    PostIdentId,
    FidoBiometryId,
    FidoBiometryIdWithDevicePassCodeFallback,
    FidoPinId,
    DevicePasscodeId,
    TAN,
    EmailWithOtp,
    Fake
}
