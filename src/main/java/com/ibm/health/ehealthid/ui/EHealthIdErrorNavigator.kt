package com.ibm.health.ehealthid.ui

import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.ui.navigation.ResultNav

/**
 * Provides the various error and exception dialogs for eHealthId.
 */
interface EHealthIdErrorNavigator {

    /**
     * Handles user blocked error.
     */
    fun userBlocked(): ResultNav<Unit>

    /**
     * Handles user deleted error.
     */
    fun userDeleted(): ResultNav<Unit>

    /**
     * Handles all scenarios of ident technical errors (identification via video and identification via app).
     */
    fun identTechnicalError(): ResultNav<Abortable>
}
