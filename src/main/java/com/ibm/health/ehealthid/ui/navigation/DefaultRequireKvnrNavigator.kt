/*
 * Returns a fixed screen nav for each of three KVNR request states: automatic process disabled,
 * request not allowed, and request pending; none of these screens takes input.
 */
package com.ibm.health.ehealthid.ui.navigation

import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.ehealthid.ui.requestkvnr.KvnrStatusRequestInProgressNav
import com.ibm.health.ehealthid.ui.requestkvnr.requirekvnr.KvnrAutomaticProcessDisabledNav
import com.ibm.health.ehealthid.ui.requestkvnr.requirekvnr.KvnrRequestNotAllowedNav
import com.ibm.health.ehealthid.ui.requirekvnr.RequireKvnrNavigator
import kotlin.Unit

internal class DefaultRequireKvnrNavigator : RequireKvnrNavigator {
    override fun kvnrAutomaticProcessDisabled(): ResultNav<Unit> {
        return KvnrAutomaticProcessDisabledNav()
    }

    override fun kvnrRequestNotAllowed(): ResultNav<Unit> {
        return KvnrRequestNotAllowedNav()
    }

    override fun kvnrRequestPending(): ResultNav<Unit> {
        // The pending case reuses the status-in-progress screen and asks it to show a close
        // button, the only argument passed in this file.
        return KvnrStatusRequestInProgressNav(showCloseButton = true)
    }
}
