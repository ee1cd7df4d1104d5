/*
 * Reads the grid-one dimension resource into HuiDimens; because it is composable, it must be
 * called during composition.
 */
package com.ibm.health.ui.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource

import com.ibm.ibmhealth_ui_common.R

@Composable
internal fun huiPaddingsFromXml(): HuiDimens {
    val enums = HuiDimens(
        one = dimensionResource(id = R.dimen.ega_grid_one)
    )
    return enums
}
