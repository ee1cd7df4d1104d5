/*
 * Lays out two option buttons top-to-start in a column, each with a place icon, an empty click
 * handler and the same accessibility description read from a string resource. The second is
 * disabled, and each has its own test tag.
 */
package com.ibm.health.ui.compose.component.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.ibmhealth_ui_common.R

/**
 * A column that contains a simple text button with an icon and another one which is disabled
 */
internal val SimpleButtonWithIconLegacy: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // stringResource can only be called in composable scope, so the text is read once here and
        // captured by both semantics blocks.
        val description = stringResource(id = R.string.hui_continue_button_a11y)
        // The icon passes a null description, so the modifier's semantics carries the spoken
        // description.
        HuiButton.Option(
            label = "Text",
            onClick = {},
            icon = { Icon(imageVector = Icons.Default.Place, contentDescription = null) },
            modifier = Modifier.huiTestTag("TextIcon1").semantics { contentDescription = description },
        )
        // Matches the first button except for its test tag and enabled = false.
        HuiButton.Option(
            label = "Text Disabled",
            onClick = {},
            icon = { Icon(imageVector = Icons.Default.Place, contentDescription = null) },
            modifier = Modifier.huiTestTag("TextIcon2").semantics { contentDescription = description },
            enabled = false,
        )
    }
}
