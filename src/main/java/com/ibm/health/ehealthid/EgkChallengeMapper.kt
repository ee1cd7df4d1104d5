/*
 * Passes the name "EgkChallengeMapper" and toEHealthId to RestorableMapper.register and keeps the
 * result.
 */
package com.ibm.health.ehealthid

import com.ibm.health.common.egk.EgkChallengeResult
import com.ibm.health.common.utils.RestorableMapper
import com.ibm.health.ehealthid.core.toEHealthId

val egkChallengeMapper = RestorableMapper.register("EgkChallengeMapper", EgkChallengeResult::toEHealthId)
