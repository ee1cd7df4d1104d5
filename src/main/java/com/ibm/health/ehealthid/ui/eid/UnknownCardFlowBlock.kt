package com.ibm.health.ehealthid.ui.eid

import com.ibm.health.common.ui.navigation.BackNav

/**
 * A wrapper to run the unknown card eID flow
 *
 * @param block - What to run
 */
@Suppress("UnusedPrivateMember")
internal fun <T> unknownCardFlowBlock(
    block: suspend () -> T,
): suspend (BackNav, Unit) -> T = { _, _ -> block() }
