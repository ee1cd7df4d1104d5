/*
 * Supplies Compose preview parameters covering combinations of selected, enabled and icon slots
 * for a chip. Each Data value is one preview case, and its icon lambdas draw TestIcon.
 */
package com.ibm.health.ui.compose.component.chip

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class HuiChipPreviewProvider : PreviewParameterProvider<HuiChipPreviewProvider.Data> {

    /**
     * One preview case. The defaults describe an enabled, unselected chip with null icon slots, so
     * a case sets only what it changes.
     */
    data class Data(
        val text: String,
        val selected: Boolean = false,
        val enabled: Boolean = true,
        val selectedIcon: (@Composable () -> Unit)? = null,
        val endIcon: (@Composable () -> Unit)? = null,
    )

    /**
     * A member composable, so the icon lambdas in values call it through this provider instance.
     * Its null contentDescription gives the icon no accessibility label.
     */
    @Composable
    fun TestIcon() {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
        )
    }

    /**
     * The sequence builder is lazy and reruns on each iteration, building new Data and lambdas
     * each time. The yield order fixes the case indices.
     */
    override val values = sequence {
        yield(
            Data(
                text = "Unselected",
                selected = false,
                enabled = true,
            ),
        )
        yield(
            Data(
                text = "Selected",
                selected = true,
                enabled = true,
            ),
        )
        yield(
            Data(
                text = "Unselected with icon",
                selected = false,
                enabled = true,
                selectedIcon = { TestIcon() },
            ),
        )
        yield(
            Data(
                text = "Selected with icon",
                selected = true,
                enabled = true,
                selectedIcon = { TestIcon() },
            ),
        )
        // This differs from the unselected-with-icon case only in enabled, so the pair isolates
        // the disabled look.
        yield(
            Data(
                text = "Disabled",
                selected = false,
                enabled = false,
                selectedIcon = { TestIcon() },
            ),
        )
        // The end-icon cases leave selectedIcon null, so only the trailing slot is filled.
        yield(
            Data(
                text = "Unselected with end icon",
                selected = false,
                enabled = true,
                endIcon = { TestIcon() },
            ),
        )
        yield(
            Data(
                text = "Selected with end icon",
                selected = true,
                enabled = true,
                endIcon = { TestIcon() },
            ),
        )
    }

}
