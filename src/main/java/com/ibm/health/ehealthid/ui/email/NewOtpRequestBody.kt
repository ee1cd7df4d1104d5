/*
 * Serializable request body whose action field defaults to a fixed resend value.
 */
package com.ibm.health.ehealthid.ui.email

import kotlinx.serialization.Serializable

@Serializable
class NewOtpRequestBody {
    val action: String = "resend-otp"
}
