/*
 * Two result values: a primary and a secondary error confirmation.
 */
package com.ibm.health.ehealthid.ui.errors

enum class EHealthIdErrorBottomSheetResult {
    ConfirmError,
    SecondaryConfirmError
}
