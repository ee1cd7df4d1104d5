/*
 * Enumerates termination kinds; Revocation is the only constant and TerminationEntity's default
 * type.
 */
package com.ibm.health.common.contract.service.models

import kotlinx.serialization.Serializable

/**
 * Type of termination.
 */
@Serializable
enum class TerminationType {
    Revocation
}
