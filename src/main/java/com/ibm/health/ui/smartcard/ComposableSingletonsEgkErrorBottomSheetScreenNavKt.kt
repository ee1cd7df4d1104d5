/*
 * Provides a composable that builds EgkErrorBottomSheetScreenNav and renders the sheet's Content.
 * The nav receives a CommonErrorPresentation made of the PIN change field-validation title and
 * message plus the Retry action.
 */
package com.ibm.health.ui.smartcard

import androidx.compose.runtime.Composable
import com.ibm.health.common.annotations.Retry
import com.ibm.health.common.ui.navigation.CommonErrorPresentation
import uistrings.com.ibm.health.common.egk.ui.EgkStringId
import uistrings.com.ibm.health.common.egk.ui.hui_pin_change_screen_field_validation_error_message
import uistrings.com.ibm.health.common.egk.ui.hui_pin_change_screen_field_validation_error_title

object `ComposableSingletons$EgkErrorBottomSheetScreenNavKt` {
    internal val lambda_1: @Composable () -> Unit = lambdaFuncRef@ @Composable {
        return@lambdaFuncRef EgkErrorBottomSheetScreenNav(
            CommonErrorPresentation(
                EgkStringId.hui_pin_change_screen_field_validation_error_title,
                EgkStringId.hui_pin_change_screen_field_validation_error_message,
                Retry
            )
        ).build().Content()
    }
}
