/*
 * Two results the error screen reports: closed, or error confirmed.
 */
package com.ibm.health.ehealthid.ui.errors

enum class EHealthIdErrorResult {
    Close,
    ConfirmError
}
