/*
 * Declares a single suspending start for the consent management flow.
 */
package com.ibm.health.ehealthid.ui.consentmanagement

interface EHealthIdConsentManagementFlow {
    suspend fun start()
}
