/*
 * Serializable request body with one kvnr string, serialized under its own property name.
 */
package com.ibm.health.ehealthid.core.auth

import kotlinx.serialization.Serializable

@Serializable
public data class SubmitInsuranceNumberRequestBody(
        public val kvnr: String,
)
