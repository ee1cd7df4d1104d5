/*
 * Declares a navigation target without parameters whose result type is Abortable.
 */
package com.ibm.health.ehealthid.ui.errors

import com.ibm.health.common.annotations.Abortable
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.parcelize.Parcelize

/**
 * Use this to navigate to [IdentTechnicalErrorScreen].
 */
@Parcelize
class IdentTechnicalErrorNav: ComposeNavWithResult<Abortable>() {
    /**
     * Each call creates a new screen, since this nav holds no data to pass on.
     */
    override fun build() = IdentTechnicalErrorScreen()
}
