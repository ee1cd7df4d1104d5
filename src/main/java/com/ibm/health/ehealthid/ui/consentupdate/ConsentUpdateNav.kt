/*
 * Navigation target that carries the consent checkbox texts, builds the consent update screen from
 * itself and returns no result value.
 */
package com.ibm.health.ehealthid.ui.consentupdate

import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.parcelize.Parcelize

@Parcelize
class ConsentUpdateNav(val consentCheckBoxTexts: List<String>) : ComposeNavWithResult<Unit>() {

    override fun build() = ConsentUpdateScreen(this)
}
