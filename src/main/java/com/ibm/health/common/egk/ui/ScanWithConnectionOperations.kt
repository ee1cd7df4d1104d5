/*
 * Runs the block on already opened card operations and returns its result unchanged.
 */
package com.ibm.health.common.egk.ui

import com.ibm.health.common.smartcard.SmartCardOperations

internal suspend fun <T> scanWithConnectionOperations(
  operations: SmartCardOperations,
  block: suspend (SmartCardOperations) -> T,
): T = block(operations)
