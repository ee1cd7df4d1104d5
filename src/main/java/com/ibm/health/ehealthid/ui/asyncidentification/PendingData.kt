package com.ibm.health.ehealthid.ui.asyncidentification

import com.ibm.health.common.datetime.FlexibleDateTime

import java.io.Serializable

/**
 * Data class represents data needed to refresh pending identification process.
 *
 * @param validUntil Flexible date time informing for how long continuing the identification is still possible.
 * @param identificationId Identification process id used to refer to the pending identification.
 */
data class PendingData(val validUntil: FlexibleDateTime, val identificationId: String) : Serializable
