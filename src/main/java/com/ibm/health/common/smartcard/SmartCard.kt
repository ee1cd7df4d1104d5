/*
 * Exposes a card's status and runs suspend blocks either inside an NFC session or with the card's
 * operations over a connection, with a retry flag that defaults to true.
 */
package com.ibm.health.common.smartcard

import kotlinx.coroutines.flow.StateFlow

interface SmartCard<O: SmartCardOperations> {

    val status: StateFlow<SmartCardStatus>

    suspend fun <T> withNfc(block: suspend () -> T): T
    suspend fun <T> withConnection(shouldRetry: Boolean = true, block: suspend (O) -> T): T
}
