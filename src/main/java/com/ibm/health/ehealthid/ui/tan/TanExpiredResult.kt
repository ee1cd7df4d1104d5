/*
 * Two possible outcomes, Retry or Close, for an expired TAN.
 */
package com.ibm.health.ehealthid.ui.tan

enum class TanExpiredResult {
    Retry,
    Close,
}
