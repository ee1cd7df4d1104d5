/*
 * Closed set of card states; only RetryCounter carries data, an integer value.
 */
package com.ibm.epa.smartcard.model

sealed class CardStatus {
    object Initial : CardStatus()
    object Active : CardStatus()
    object Revoked : CardStatus()
    object Terminated : CardStatus()
    data class RetryCounter(val value: Int) : CardStatus()
    object Locked : CardStatus()
}
