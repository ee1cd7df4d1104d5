/*
 * The two outcomes of the approval prompt, confirmed or denied; neither carries any data.
 */
package com.ibm.health.ehealthid.ui

sealed class AskGematikUsageResult {
    data object Confirm : AskGematikUsageResult()
    data object Deny : AskGematikUsageResult()
}
