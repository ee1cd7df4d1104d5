/*
 * Shows an onboarding pager whose pages, button text and close behaviour come from subclass hooks,
 * and finishes the screen when the user submits. Content collects the pages, records their count,
 * builds the pager state and passes everything to LandingScreenComponent. Submitting runs
 * markOnboardingDone in a coroutine, and a collector copies the pager's page index into
 * currentPage.
 */
package com.ibm.health.ui.landing

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.HuiStatusBarStyle
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult
import kotlinx.coroutines.launch

abstract class BaseLandingScreen : HuiScreenWithResult<Unit> {
    /**
     * Reassigned from the page list's size on every composition of Content; it reads 0 until
     * Content first runs.
     */
    var pageCount by mutableIntStateOf(0)

    companion object {
        const val AUTO_PROCEED_DELAY = 3000L
        const val AUTO_PROCEED_DELAY_FIRST_PAGE = 2000L
    }

    @Composable
    abstract fun getContent(): List<@Composable () -> Unit>

    abstract fun getLandingBtnText(): Int

    open fun isSkippable(): Boolean {
        return true
    }

    open val autoScrollOnboardingPages: Boolean
        get() = true

    open fun showCloseButton(): Boolean {
        return true
    }

    open fun actionOnCloseButton() {}

    /**
     * By default this only sets a Unit screen result; the pager state is passed so overrides can
     * read its position first.
     */
    open suspend fun markOnboardingDone(state: PagerState) {
        setScreenResult(Unit)
    }

    /**
     * Written only by the page collector in Content, so it reads 0 until that collector first
     * emits.
     */
    var currentPage by mutableIntStateOf(0)

    @Composable
    override fun Content() {
        val coroutineScope = rememberCoroutineScope()

        val screens = getContent()
        pageCount = screens.size
        val state = rememberPagerState(
            pageCount = {
                screens.size
            },
        )

        HuiStatusBarStyle(HuiTheme.colors.background.backgroundSecondary) {
            LandingScreenComponent(
                getLandingBtnText(),
                screens,
                state,
                isSkippable(),
                showCloseButton(),
                autoScrollOnboardingPages,
                onSubmit = {
                    coroutineScope.launch {
                        // This scope belongs to the composition, so leaving composition cancels an
                        // override that is still suspended.
                        markOnboardingDone(state)
                    }
                },
                onClose = { actionOnCloseButton() },
            )
        }

        // Track the current page of the pager
        LaunchedEffect(state) {
            // Emits only when the page index changes, and the effect restarts if a new pager state
            // is supplied.
            snapshotFlow { state.currentPage }
                .collect { page ->
                    currentPage = page
                }
        }
    }

    abstract fun getLandingPageFlowFactory(): LandingPageFlowFactory
}
