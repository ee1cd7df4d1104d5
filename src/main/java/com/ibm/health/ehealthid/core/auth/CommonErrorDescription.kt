/*
 * Lists error codes sent as snake_case strings, such as otp_invalid, and decodes them into enum
 * constants.
 */
package com.ibm.health.ehealthid.core.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A string outside these seven values makes kotlinx decoding throw a SerializationException.
 */
@Serializable
enum class CommonErrorDescription {
  @SerialName("kvnr_invalid")
  KvnrInvalid,

  @SerialName("otp_invalid")
  InvalidOtp,

  @SerialName("email_exists")
  EmailExists,

  @SerialName("email_invalid")
  EmailInvalid,

  @SerialName("ident_denied")
  IdentDenied,

  @SerialName("ident_technical_error")
  IdentTechnicalError,

  @SerialName("vsnr_invalid")
  VsnrInvalid,
}
