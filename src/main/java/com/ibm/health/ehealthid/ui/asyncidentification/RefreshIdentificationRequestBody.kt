/*
 * Serializable request body with one action string, which defaults to check-ident.
 */
package com.ibm.health.ehealthid.ui.asyncidentification

import kotlinx.serialization.Serializable

@Serializable
internal class RefreshIdentificationRequestBody(
    val action: String = "check-ident"
)
