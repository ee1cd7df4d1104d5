/*
 * Holds two composable lambdas as object fields so each is built once and reused: one shows a
 * content loading indicator in a row, the other the consent loading view.
 */
package com.ibm.ibmhealth.consents.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.ibm.health.ui.compose.component.list.HuiContentLoading

object ComposableSingletonsConsentTextBottomSheet {
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        HuiContentLoading()
    }

    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-2`: @Composable () -> Unit = {
        ConsentLoading()
    }
}
