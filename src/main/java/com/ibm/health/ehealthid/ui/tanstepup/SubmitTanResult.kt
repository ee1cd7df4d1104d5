/*
 * Lists the outcomes of the TAN entry screen: an entered TAN, or one of three other actions.
 */
package com.ibm.health.ehealthid.ui.tanstepup

sealed class SubmitTanResult {
    data class SubmitTan(val tan: String) : SubmitTanResult()
    data object RequestNewTan : SubmitTanResult()
    data object ScanQrCode : SubmitTanResult()
    data object AlternativeIdentification : SubmitTanResult()
}
