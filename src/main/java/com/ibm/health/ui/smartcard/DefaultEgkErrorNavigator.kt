/*
 * Error navigator that answers errorDialog with an eGK bottom sheet built from the given
 * presentation and optional footer; the Throwable is not used.
 */
package com.ibm.health.ui.smartcard

import androidx.compose.runtime.Composable
import com.ibm.health.common.egk.ui.EgkErrorNavigator
import com.ibm.health.common.ui.navigation.CommonErrorPresentation
import com.ibm.health.common.ui.navigation.ResultNav

open class DefaultEgkErrorNavigator(
    private val contentFooter: (@Composable () -> Unit)? = null
) : EgkErrorNavigator {
    override fun errorDialog(
        errorPresentation: CommonErrorPresentation,
        error: Throwable
    ): ResultNav<Unit> {
        return EgkErrorBottomSheetScreenNav(errorPresentation, contentFooter)
    }
}
