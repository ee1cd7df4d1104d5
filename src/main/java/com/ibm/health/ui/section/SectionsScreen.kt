/*
 * Shows a scrollable screen with a localized title whose body renders the sections held by a view
 * model built with this screen's repository.
 */
package com.ibm.health.ui.section

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.compose.component.header.HuiScrollableScaffold
import com.ibm.health.ui.compose.component.section.Sections
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.viewmodel.buildReactiveState

import com.ibm.health.common.navigation.android.compose.HuiScreen

/**
 * A screen that displays the sections provided by the [SectionsRepository] below the given [title].
 */
class SectionsScreen(
    val title: UiString,
    val sectionsRepository: SectionsRepository,
) : HuiScreen {
    @Composable
    override fun Content() {
        val viewModel = buildReactiveState {
            SectionsViewModel(scope, sectionsRepository)
        }
        // collectAsState turns the view model's sections into Compose state, so each new value it
        // emits recomposes this screen and redraws the sections below.
        val sections by viewModel.sections.collectAsState()

        HuiScrollableScaffold(title = title.stringResource()) {
            Sections(sections)
        }
    }
}
