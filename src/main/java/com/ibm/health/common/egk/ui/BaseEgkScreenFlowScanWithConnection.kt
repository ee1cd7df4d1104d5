package com.ibm.health.common.egk.ui

import com.ibm.health.common.smartcard.SmartCardOperations

// Opens a connection to the eGK and runs the block with its operations.
internal suspend fun <O : SmartCardOperations, T> BaseEgkScreenFlow<O>.scanWithConnection(
  block: suspend (SmartCardOperations) -> T,
): T = egk.withConnection { operations ->
  scanWithConnectionOperations(operations, block)
}
