/*
 * Serializable request body whose action value is always cancel-ident.
 */
package com.ibm.health.ehealthid.ui.asyncidentification

import kotlinx.serialization.Serializable

@Serializable
class CancelIdentificationRequestBody {
    val action: String = "cancel-ident"
}
