package com.ibm.health.ehealthid.core.authhistory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The type of user identification used.
 */
@Serializable
enum class AuthHistoryIdentType {
    /** German electronic health card */
    @SerialName("EGK")
    Egk,

    /** German electronic identification */
    @SerialName("EID")
    EId,

    /** German electronic identification via online postal ident */
    @SerialName("PID")
    PostIdent,

    /** Identification via Nect */
    @SerialName("NECT")
    Nect,

    /** Single sign on */
    @SerialName("SSO")
    Sso,

    /** FIDO with PIN or biometrics (legacy support) */
    @SerialName("FIDO")
    FidoOld,

    /** FIDO with PIN */
    @SerialName("FIDO_PIN")
    Pin,

    /** FIDO with biometrics */
    @SerialName("FIDO_BIOMETRICS")
    Biometrics,

    /** FIDO with device passcode */
    @SerialName("FIDO_DEVICE_PASSCODE")
    DevicePin
}
