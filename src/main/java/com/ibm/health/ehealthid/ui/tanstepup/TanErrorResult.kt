/*
 * Lists the choices offered after a TAN error: submit a new TAN or identify another way.
 */
package com.ibm.health.ehealthid.ui.tanstepup

sealed class TanErrorResult {
    data object SubmitNewTan : TanErrorResult()
    data object AlternativeIdentification : TanErrorResult()
}
