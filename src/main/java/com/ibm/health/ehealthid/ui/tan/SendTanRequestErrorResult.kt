/*
 * Outcome that the TAN request failure screen reports back, either retry the request or close.
 */
package com.ibm.health.ehealthid.ui.tan

enum class SendTanRequestErrorResult {
    Retry, Close
}
