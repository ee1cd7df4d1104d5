/*
 * Keeps module preferences in memory: SSO starts as available, and the instance ID is a random
 * UUID string.
 */
package com.ibm.health.ehealthidpar.core

import com.ibm.health.common.crypto.uuid.UUID
import com.ibm.health.common.utils.lazyVar

internal class DefaultEHealthIdParPreferences : EHealthIdParPreferences {
    override var ssoAvailable: Boolean = true

    override var instanceId: String? by lazyVar<String?> { randomId() }

    /**
     * Assigns a newly generated random ID.
     */
    override fun reset() {
        instanceId = randomId()
    }

    private fun randomId(): String = UUID.Random().toString()
}
