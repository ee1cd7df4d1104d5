/*
 * Contract for a mutable SSO-availability flag, a nullable instance id and a reset operation.
 */
package com.ibm.health.ehealthidpar.core

interface EHealthIdParPreferences {

    var ssoAvailable: Boolean

    var instanceId: String?

    fun reset()
}
