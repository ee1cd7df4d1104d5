/*
 * An app subclasses this abstract configuration to supply eHealthId URLs, services, providers and
 * feature switches on top of the PAR configuration.
 */
package com.ibm.health.ehealthid

import com.ibm.health.common.eid.EIDService
import com.ibm.health.common.utils.KvnrProvider
import com.ibm.health.common.utils.NfcProvider
import com.ibm.health.common.utils.UiStringResolver
import com.ibm.health.ehealthid.core.auth.FidoAuthRepository
import com.ibm.health.ehealthidpar.EHealthIdParConfig
import kotlinx.coroutines.flow.Flow

abstract class EHealthIdConfig : EHealthIdParConfig() {
    /**
     * Empty unless a subclass overrides it.
     */
    open val kvnrBaseUrl: String = ""
    /**
     * Derived from `idpBaseUrl` on each read, so a subclass only has to set the base URL. The
     * query ends with a bare sessionId key.
     */
    open val tcTokenUrl: String
        get() = "$idpBaseUrl/eid/tctoken?sessionId"

    abstract fun fidoAuthRepo(): FidoAuthRepository
    abstract val deviceManagementUrl: String
    abstract val idpBaseUrl: String

    abstract fun eIDService(): EIDService
    abstract fun nfcProvider(): NfcProvider
    /**
     * Null by default, which means no KVNR provider is available before login.
     */
    open fun preLoginKvnrProvider(): KvnrProvider? = null
    abstract val userInteractionEvents: Flow<Unit>

    /**
     * Test mode, push-notification requests and biometry each default here and can be changed by
     * overriding.
     */
    open fun isTestModeEnabled(): Boolean = false

    /**
     * Overriding this to return false disables biometry authentication.
     */
    open fun isBiometryAllowed(): Boolean {
        return true
    }

    open val isPushNotificationsRequestEnabled: Boolean = false
    abstract fun uiStringResolver(): UiStringResolver
}
