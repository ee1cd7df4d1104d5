/*
 * Lists the states a KVNR request can report. Each constant maps to its snake_case wire string
 * through @SerialName, so for example "order_pending" decodes to ORDER_PENDING.
 */
package com.ibm.health.ehealthid.core.requestkvnr

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class KvnrStatus {
    @SerialName("initial_status")
    INITIAL_STATUS,

    @SerialName("order_not_allowed")
    ORDER_NOT_ALLOWED,

    @SerialName("order_pending")
    ORDER_PENDING,

    @SerialName("technical_error")
    TECHNICAL_ERROR,

    @SerialName("internal_clearing")
    INTERNAL_CLEARING,

    @SerialName("external_clearing")
    EXTERNAL_CLEARING,

    @SerialName("kvnr_blocked")
    KVNR_BLOCKED,

    @SerialName("kvnr_present")
    KVNR_PRESENT
}
