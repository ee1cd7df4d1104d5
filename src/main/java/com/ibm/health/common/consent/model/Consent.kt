package com.ibm.health.common.consent.model

import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.datetime.ZonedDateTimeOffsetIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * The data class for Consent data containing UI-ready information such as ConsentText, status,
 * type, and version of consent.
 *
 * @param consentState The ConsentState of the consent data.
 * @param type The ConsentType of the consent data.
 * @param history List of all ConsentStates related to the consent data, newest first.
 * @param validity The ConsentValidity of the consent data.
 * @param consentText The ConsentText of the consent data.
 */
@Serializable
data class Consent(
  val consentState: ConsentState,
  val type: ConsentType,
  val history: List<ConsentState>,
  val validity: ConsentValidity?,
  @Serializable(with = ZonedDateTimeOffsetIso8601Serializer::class)
  val created: ZonedDateTime?,
  val consentText: ConsentText?,

  val representativeKvnr: String? = null,
) : java.io.Serializable {
  /**
   * Derived from consentText at construction; null when no text is supplied.
   */
  val title: String? = consentText?.title

  /**
   * Body properties are left out of equals, hashCode and copy parameters; copy() recomputes them
   * from the new consentState.
   */
  val status: ConsentState.Status = consentState.status
  val version: String? = consentState.version
  val isGranted: Boolean = status == ConsentState.Status.GRANTED

  /**
   * Sorts log entries newest first, as history requires; the sort is stable, so equal timestamps
   * keep their DTO order.
   */
  constructor(
    consentDTO: ConsentDTO,
    content: ConsentText?,
  ) : this(
    consentState = consentDTO.consentState,
    type = consentDTO.type,
    history = consentDTO.consentLogEntries
      .sortedByDescending { it.created },
    validity = consentDTO.validity,
    created = consentDTO.created,
    consentText = content,
    representativeKvnr = consentDTO.representativeKvnr,
  )
}
