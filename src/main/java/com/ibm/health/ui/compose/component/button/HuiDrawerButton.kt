package com.ibm.health.ui.compose.component.button

import com.ibm.health.ui.compose.utils.HuiLightDarkPreview
import androidx.annotation.DrawableRes
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.Icon
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.ibmhealth_ui_common.R

import kotlinx.coroutines.launch

/**
 * A Hui button for opening a drawer
 *
 * @param drawerState the state of the associated drawer
 * @param modifier A modifier for Hui Drawer Button.
 * @param contentDescription The content description of the drawer button icon
 * @param buttonContentDescription The content description of the button
 * @param iconRes The icon to use within the button
 */
@Composable
fun HuiDrawerButton(
    drawerState: DrawerState,
    modifier: Modifier = Modifier,
    contentDescription: String = stringResource(R.string.hui_menu_content_description_common),
    buttonContentDescription: String = stringResource(R.string.hui_menu_content_description_common),
    @DrawableRes iconRes: Int = R.drawable.hui_three_lines
) {
    // DrawerState.open() is a suspend call and onClick is not composable, so a scope tied to this
    // composition is needed to launch it; leaving the composition cancels a pending open.
    val scope = rememberCoroutineScope()
    // The icon is wrapped in a composable lambda because HuiIconButton takes its content as a slot
    // and composes it itself.
    val composable = @Composable {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = contentDescription,
            tint = HuiTheme.colors.brand.onBrandBase
        )
    }
    HuiIconButton(
        modifier = modifier,
        onClick = { scope.launch { drawerState.open() } },
        contentDescription = buttonContentDescription,
        content = composable)
}

@HuiLightDarkPreview(showBackground = false)
@Composable
private fun HuiDrawerButtonPreview() {
    // No drawer is shown here, so the initial value only satisfies the parameter.
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Open)

    HuiPreviewTheme {
        HuiDrawerButton(drawerState = drawerState)
    }
}
