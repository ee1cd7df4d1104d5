/*
 * Builds a fixed set of composable lambdas once, as fields of a singleton object, so each caller
 * gets the same lambda instance every time. The first four only draw a person icon and are handed
 * to HuiSwitch as its icon slot. The fifth lays out a column of HuiSwitch variants, each followed
 * by a divider, and then a lazy list of three switches. Every onCheckedChange is empty and every
 * checked value is a constant, so no switch changes state when tapped. Each switch has its own
 * test tag, from "Test1" to "Test8" and then "TestList0" to "TestList2", so tests can find it.
 */
package com.ibm.health.ui.compose.component.switch_

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ibm.health.ui.compose.component.checkbox.huiItemPositionStateDescription
import com.ibm.health.ui.compose.component.list.HuiDivider
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag

/**
 * Shared composable lambdas used by the HuiSwitch previews.
 */
@Suppress("UndocumentedPublicClass")
object `ComposableSingletons$HuiSwitchKt` {
    /**
     * Person icon with a null content description, which marks it as decorative to accessibility
     * services; it is the icon for the "Test4" switch.
     */
    @Suppress("LambdaWithoutParametersInComposable")
    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
        key = 2107627353,
        tracked = false
    ) @Composable {
        Icon(Icons.Default.Person, contentDescription = null)
    } as @Composable () -> Unit

    /**
     * Same icon again, passed to the "Test5" switch.
     */
    @Suppress("LambdaWithoutParametersInComposable")
    internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(
        key = -1180417254,
        tracked = false
    ) @Composable {
        Icon(Icons.Default.Person, contentDescription = null)
    } as @Composable () -> Unit

    /**
     * Used by "Test8", which passes no iconTint or iconModifier, so that switch shows the icon
     * with HuiSwitch's own defaults for those parameters.
     */
    @Suppress("LambdaWithoutParametersInComposable")
    internal val lambda_3: @Composable () -> Unit = composableLambdaInstance(
        key = 1840350813,
        tracked = false
    ) @Composable {
        Icon(Icons.Default.Person, contentDescription = null)
    } as @Composable () -> Unit

    /**
     * One instance shared by all three list items, so the list does not create a lambda per row.
     */
    @Suppress("LambdaWithoutParametersInComposable")
    internal val lambda_4: @Composable () -> Unit = composableLambdaInstance(
        key = 611056609,
        tracked = false
    ) @Composable {
        Icon(Icons.Default.Person, contentDescription = null)
    } as @Composable () -> Unit

    /**
     * This lambda reads lambda_1 to lambda_4 only when its body is composed, and by then the
     * fields above are already initialized.
     */
    @Suppress("LambdaWithoutParametersInComposable")
    internal val lambda_5: @Composable () -> Unit = composableLambdaInstance(
        key = -1612404343,
        tracked = false
    ) @Composable {
        // Stacks the switches from the top and aligns them to the start edge, inside the project's
        // default horizontal padding.
        Column(
            modifier = Modifier.defaultHorizontalPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A fixed checked = true with a no-op callback keeps this switch drawn as on, whatever
            // the user does.
            HuiSwitch(
                modifier = Modifier.huiTestTag("Test1"),
                label = "On Switch",
                checked = true,
                colors = HuiSwitchDefaults.colorsOnBackgroundPrimary(),
                onCheckedChange = {}
            )
            HuiDivider()
            HuiSwitch(
                modifier = Modifier.huiTestTag("Test2"),
                label = "Off Switch",
                checked = false,
                colors = HuiSwitchDefaults.colorsOnBackgroundPrimary(),
                onCheckedChange = {}
            )
            HuiDivider()
            // enabled = false shows the disabled look for an off switch.
            HuiSwitch(
                modifier = Modifier.huiTestTag("Test3"),
                label = "Disabled Switch",
                checked = false,
                colors = HuiSwitchDefaults.colorsOnBackgroundPrimary(),
                onCheckedChange = {},
                enabled = false
            )
            HuiDivider()
            // Only the icon variants set iconTint and an end padding, which puts half a theme unit
            // of space after the icon.
            HuiSwitch(
                modifier = Modifier.huiTestTag("Test4"),
                label = "On Switch with icon",
                checked = true,
                enabled = true,
                iconTint = HuiTheme.colors.background.onBackground100,
                iconModifier = Modifier.padding(end = HuiTheme.dimens.half),
                colors = HuiSwitchDefaults.colorsOnBackgroundPrimary(),
                icon = lambda_1,
                onCheckedChange = {}
            )
            HuiDivider()
            // Passes enabled = false as well as checked = false, so this row is drawn disabled
            // too.
            HuiSwitch(
                modifier = Modifier.huiTestTag("Test5"),
                label = "Off Switch with icon",
                checked = false,
                enabled = false,
                colors = HuiSwitchDefaults.colorsOnBackgroundPrimary(),
                iconTint = HuiTheme.colors.background.onBackground100,
                iconModifier = Modifier.padding(end = HuiTheme.dimens.half),
                icon = lambda_2,
                onCheckedChange = {}
            )
            HuiDivider()
            // boldLabel = false is the only difference from the plain off switch.
            HuiSwitch(
                checked = false,
                colors = HuiSwitchDefaults.colorsOnBackgroundPrimary(),
                onCheckedChange = {},
                label = "Switch with thin text",
                boldLabel = false,
                modifier = Modifier.huiTestTag("Test6")
            )
            HuiDivider()
            // The label joins two literals into one long sentence, so this row shows text much
            // longer than the other labels.
            HuiSwitch(
                checked = true,
                colors = HuiSwitchDefaults.colorsOnBackgroundPrimary(),
                onCheckedChange = {},
                label = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. " +
                    "Aenean pellentesque tincidunt.",
                modifier = Modifier.huiTestTag("Test7")
            )
            HuiDivider()
            HuiSwitch(
                checked = false,
                colors = HuiSwitchDefaults.colorsOnBackgroundPrimary(),
                icon = lambda_3,
                onCheckedChange = {},
                label = "Switch with default icon",
                modifier = Modifier.huiTestTag("Test8")
            )
            HuiDivider()
            // Leaves space between the last divider above and the "List" heading.
            Spacer(modifier = Modifier.height(HuiTheme.dimens.tripleHalf))
            HuiText(
                text = "List"
            )
            LazyColumn {
                // The same count is passed to the loop and to huiItemPositionStateDescription, so
                // the position data stays in step if the count changes.
                val count = 3
                for (index in 0 until count) {
                    // Each pass adds one lazy item. With count = 3 the indices are 0, 1 and 2,
                    // which gives the tags "TestList0" to "TestList2" and the labels "List item 0"
                    // to "List item 2".
                    item {
                        HuiSwitch(
                            modifier = Modifier.huiTestTag("TestList$index")
                                .huiItemPositionStateDescription(index, count),
                            label = "List item $index",
                            checked = false,
                            colors = HuiSwitchDefaults.colorsOnBackgroundPrimary(),
                            icon = lambda_4,
                            onCheckedChange = {}
                        )
                        // The divider sits inside each item, so every row, including the last one,
                        // ends with a divider.
                        HuiDivider()
                    }
                }
            }
        }
    } as @Composable () -> Unit
}
