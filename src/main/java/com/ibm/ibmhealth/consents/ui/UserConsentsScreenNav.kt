/*
 * Parcelable navigation target that carries the screen title and restorable flows for the consent
 * overview and the last-refresh text. build creates a UserConsentsScreen bound to this instance,
 * and that screen reads the title and both flows from it.
 */
package com.ibm.ibmhealth.consents.ui

import com.ibm.health.common.consent.ui.ConsentOverview
import com.ibm.health.common.consent.ui.ConsentOverviewResult
import com.ibm.health.common.utils.Restorable
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.navigation.ComposeNavWithResult
import com.ibm.health.ui.navigation.HuiScreenWithResult

import kotlinx.coroutines.flow.StateFlow
import kotlinx.parcelize.Parcelize

@Parcelize
class UserConsentsScreenNav(
    val title: UiString,
    val consentOverview: Restorable<StateFlow<ConsentOverview>>,
    val lastRefresh: Restorable<StateFlow<UiString?>>
) : ComposeNavWithResult<ConsentOverviewResult>() {

    override fun build(): HuiScreenWithResult<ConsentOverviewResult> = UserConsentsScreen(nav = this)
}
