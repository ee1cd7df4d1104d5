/*
 * Navigation target that carries the consent checkbox labels; build creates the ConsentScreen that
 * receives this object.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.parcelize.Parcelize

@Parcelize
class ConsentNav(
    val consentCheckBoxTexts: List<String>
) : ComposeNavWithResult<Unit>() {

    override fun build(): ConsentScreen {
        return ConsentScreen(this)
    }

}
