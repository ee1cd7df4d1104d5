package com.ibm.health.common.eid

import kotlinx.serialization.Serializable

/**
 * The certificate description of a CERTIFICATE message.
 */
@Serializable
data class EIDDescription(
    val issuerName: String,
    val issuerUrl: String,
    val purpose: String,
    val subjectName: String,
    val subjectUrl: String,
    val termsOfUsage: String,
) : java.io.Serializable
