/*
 * Converts an EgkChallengeResult, copying its Base64 fields and iccsn and taking dateOfBirth from
 * personalData.
 */
@file:JvmName("EHealthIdChallengeResultKt")

package com.ibm.health.ehealthid.core

import com.ibm.health.common.egk.EgkChallengeResult

fun EgkChallengeResult.toEHealthId() = EHealthIdChallengeResult(
    signedChallengeBase64,
    certificateBase64,
    personalData.dateOfBirth,
    iccsn,
)
