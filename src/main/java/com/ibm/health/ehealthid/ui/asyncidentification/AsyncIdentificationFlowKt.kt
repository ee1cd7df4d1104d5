/*
 * Converts an AsyncIdentificationPayload into PendingData by copying its validUntil and
 * identificationId fields.
 */
@file:JvmName("AsyncIdentificationFlowKt")

package com.ibm.health.ehealthid.ui.asyncidentification

import com.ibm.health.ehealthid.core.auth.AsyncIdentificationPayload

fun AsyncIdentificationPayload.toPendingData(): PendingData = PendingData(
    validUntil = this.validUntil,
    identificationId = this.identificationId,
)
