/*
 * Phases of a smart-card flow; isInProgress is true for the four phases up to RepositionCard and
 * false for the rest.
 */
package com.ibm.health.common.smartcard

enum class SmartCardStatus {
    Started,

    WaitingForCard,

    Communicating,

    RepositionCard,

    AwaitingFinalResult,

    Cancelled,

    Success,

    Failure,
    ;

    val isInProgress: Boolean
        get() = when (this) {
            Started, WaitingForCard, Communicating, RepositionCard -> true
            AwaitingFinalResult, Cancelled, Success, Failure -> false
        }
}
