/*
 * Describes an asynchronous identification for serialization: its ids, link and current state, and
 * an expiry encoded as ISO 8601 text. It also implements java.io.Serializable.
 */
package com.ibm.health.ehealthid.core.auth

import com.ibm.health.common.datetime.FlexibleDateTime
import com.ibm.health.common.datetime.FlexibleDateTimeIso8601Serializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The identId property is read from and written to the JSON key identid, while the other keys use
 * the property names unchanged.
 */
@Serializable
public data class AsyncIdentificationPayload(
  @Serializable(with = FlexibleDateTimeIso8601Serializer::class) public val validUntil: FlexibleDateTime,
  public val identificationId: String,
  public val link: String,
  public val identificationState: AsyncIdentificationStatus,
  @SerialName("identid") public val identId: String,
) : java.io.Serializable
