package com.ibm.health.common.consent.model

import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.datetime.ZonedDateTimeOffsetIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Data transfer object representing a consent entry.
 */

@Serializable
data class ConsentDTO(
  /** A time stamp indicating when the consent object was created. */
  @Serializable(with = ZonedDateTimeOffsetIso8601Serializer::class)
  val created: ZonedDateTime? = null,

  /** The current state of the consent object. */
  @SerialName("currentState")
  val consentState: ConsentState,

  /** The type of consent represented by this object. */
  @Serializable(with = ConsentTypeSerializer::class)
  val type: ConsentType,

  /**
   * The type of validity for this consent entry.
   * Some consent [type]s do not have a [validity] object.
   */
  @SerialName("validityType")
  val validity: ConsentValidity? = null,

  /**
   * The list of historic consent states.
   */
  val consentLogEntries: List<ConsentState> = emptyList(),

  /**
   * The representant KVNR associated with the consent,
   * if the owner of the consent is not same as representant.
   * or null, if owner is same as representant.
   */
  val representativeKvnr: String? = null
) {
  /** The version of the current consent state. */
  @Transient
  val version: String? = consentState.version

  /**
   * Whether the current consent state of this consent object is granted.
   */
  @Transient
  internal val isGranted: Boolean = consentState.status == ConsentState.Status.GRANTED
}
