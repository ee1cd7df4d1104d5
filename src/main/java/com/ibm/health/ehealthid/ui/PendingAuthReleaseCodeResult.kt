/*
 * The two outcomes of the pending-authentication release-code step: continue or deny.
 */
package com.ibm.health.ehealthid.ui

sealed class PendingAuthReleaseCodeResult {
    data object Continue : PendingAuthReleaseCodeResult()

    data object DenyAuth : PendingAuthReleaseCodeResult()
}
