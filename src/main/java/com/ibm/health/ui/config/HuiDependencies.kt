/*
 * Supplies the UI layer's default dependencies and factories: navigators, wrapper activities, file
 * helpers, banner handling and dialog display. Most members are open, so an app can subclass and
 * replace single pieces while keeping the rest. Several defaults read settings from the same
 * instance: customUISettings feeds the external link navigator and loadingNavProvider feeds
 * loading navigators. Android objects are read from androidDeps on each access rather than stored.
 * Dialogs go through showDialog, which does nothing on a destroyed or saved fragment manager and
 * avoids adding a second dialog with the same identity.
 */
package com.ibm.health.ui.config

import android.app.Application
import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.ibm.health.common.android.utils.ResourceProvider
import com.ibm.health.common.android.utils.androidDeps
import com.ibm.health.common.navigation.android.Destination
import com.ibm.health.common.navigation.android.FragmentDestination
import com.ibm.health.common.navigation.android.IntentNav
import com.ibm.health.common.navigation.android.Navigator
import com.ibm.health.common.navigation.android.compose.isBottomSheet
import com.ibm.health.common.navigation.android.compose.LocalNavigator
import com.ibm.health.common.ui.navigation.closeAction
import com.ibm.health.ui.ComposeContentWrapper
import com.ibm.health.ui.ComposeNavWrapperActivity
import com.ibm.health.ui.DeactivatableHintNavigator
import com.ibm.health.ui.DefaultComposeContentWrapper
import com.ibm.health.ui.DefaultDeactivatableHintNavigator
import com.ibm.health.ui.DefaultDialogNavigator
import com.ibm.health.ui.DefaultExternalLinkNavigator
import com.ibm.health.ui.DefaultLoadingNavProvider
import com.ibm.health.ui.DefaultLoadingNavigator
import com.ibm.health.ui.DialogNavigator
import com.ibm.health.ui.FragmentWrapperActivity
import com.ibm.health.ui.LoadingNavProvider
import com.ibm.health.ui.LoadingNavigator
import com.ibm.health.ui.DialogAbortableMapper
import com.ibm.health.ui.DialogBooleanMapper
import com.ibm.health.ui.DialogContinueMapper
import com.ibm.health.ui.DialogRetryableMapper
import com.ibm.health.ui.banner.BannerHandler
import com.ibm.health.ui.compose.component.banner.BannerConfig
import com.ibm.health.ui.compose.integration.ExternalLinkNavigator
import com.ibm.health.ui.compose.theme.CloseActionProvider
import com.ibm.health.ui.compose.theme.DefaultCloseActionProvider
import com.ibm.health.ui.compose.theme.HuiIntegrations
import com.ibm.health.ui.compose.theme.ThemeProvider
import com.ibm.health.ui.dialog.AlertDialogFragment
import com.ibm.health.ui.dialog.DeleteDataPoolDialogFragment
import com.ibm.health.ui.dialog.EgaDialog
import com.ibm.health.ui.dialog.InfoDialogFragment
import com.ibm.health.ui.dialog.TextDialogFragment
import com.ibm.health.ui.usecase.SaveTempImageUseCase
import com.ibm.health.ui.util.FileProcessor
import kotlinx.coroutines.flow.MutableStateFlow

open class HuiDependencies : HuiIntegrations {

    // Touch the dialog mappers so they are initialized together with the dependencies
    init {
        // Referencing each object as a bare expression forces the JVM to load it and run its
        // initializer at this point.
        DialogBooleanMapper
        DialogAbortableMapper
        DialogContinueMapper
        DialogRetryableMapper
    }

    open val useComposeNavigator: Boolean = false

    /**
     * The default loadingNavigator passes this provider into each DefaultLoadingNavigator it
     * builds, so overriding it changes all of them.
     */
    open val loadingNavProvider: LoadingNavProvider = DefaultLoadingNavProvider()

    /**
     * Mutable, so an app can swap in its own handler at runtime; the default's config flow starts
     * as null.
     */
    var bannerHandler: BannerHandler = object : BannerHandler {
        override val bannerConfig: MutableStateFlow<BannerConfig?> = MutableStateFlow(null)

        // No banner is shown by default
        override fun configureActionHeaderBanner(
            container: ViewGroup,
            owner: LifecycleOwner,
            isMigrationBannerClickable: Boolean,
            onBannerDismissed: (Context) -> Unit
        ) {
        }
    }

    /**
     * Read from localUserPreferencesSingleton on first access and then kept for later reads.
     */
    open val localUserPreferences: LocalUserPreferences by lazy { localUserPreferencesSingleton }

    open var customUISettings: CustomUISettings = object : CustomUISettings {
        // Nullable; externalLinkNavigator treats null the same as true.
        override val showExternalLinkDialog: Boolean? = true

    }

    override fun themeProvider(): ThemeProvider {
        return super.themeProvider()
    }

    /**
     * A getter with no backing field, so each access reads androidDeps again.
     */
    open val application: Application
        get() = androidDeps.application

    val resourceProvider: ResourceProvider
        get() = androidDeps.resourceProvider

    /**
     * Builds a new FileProcessor on every call from the application's content resolver.
     */
    fun fileProcessor(): FileProcessor {
        val contentResolver = application.contentResolver
        return FileProcessor(contentResolver)
    }

    fun saveTempImageUseCase(): SaveTempImageUseCase {
        return SaveTempImageUseCase(application)
    }

    /**
     * Creates an [IntentNav] that launches a [FragmentWrapperActivity] showing the given [initialFragment].
     */
    open fun fragmentWrapperActivity(initialFragment: FragmentDestination?): IntentNav {
        return FragmentWrapperActivity.Nav(initialFragment)
    }

    /**
     * See [fragmentWrapperActivity]
     */
    open fun composeWrapperActivity(
        destination: Destination,
        contentWrapper: ComposeContentWrapper = DefaultComposeContentWrapper()
    ): IntentNav {
        return ComposeNavWrapperActivity.Nav(destination, contentWrapper)
    }

    /**
     * Only the navigator's type is passed on; the overload below relies on
     * DefaultDialogNavigator's own defaults.
     */
    open fun dialogNavigator(navigator: Navigator): DialogNavigator {
        return DefaultDialogNavigator(navigator.type)
    }

    open fun dialogNavigator(): DialogNavigator {
        return DefaultDialogNavigator()
    }

    override fun externalLinkNavigator(): ExternalLinkNavigator {
        // Because of the null fallback, the confirmation dialog is turned off only when the
        // settings return false.
        return DefaultExternalLinkNavigator(customUISettings.showExternalLinkDialog ?: true)
    }

    override fun closeActionProvider(): CloseActionProvider {
        return object : DefaultCloseActionProvider() {
            @Composable
            override fun getCloseAction(): () -> Unit {
                // Order matters: a registered closeAction wins over closing a bottom sheet, which
                // wins over the default action. remember keeps the same lambda across
                // recompositions, and keying it on the navigator builds a fresh one if the
                // navigator changes.
                return if (closeAction.isRegistered()) {
                    remember { { closeAction.trigger(Unit) } }
                } else if (isBottomSheet()) {
                    // return a function that closes the bottom sheet
                    val navigator = LocalNavigator.current
                    remember(navigator) { { navigator.popBottomSheets() } }
                } else {
                    super.getCloseAction()
                }
            }
        }
    }

    open fun deactivatableHintNavigator(): DeactivatableHintNavigator {
        return DefaultDeactivatableHintNavigator()
    }

    open fun loadingNavigator(navigator: Navigator): LoadingNavigator {
        return DefaultLoadingNavigator(navigator, loadingNavProvider)
    }

    open fun showDialog(
        egaDialog: EgaDialog,
        fragmentManager: FragmentManager
    ) {
        // Showing a dialog commits a fragment transaction, which would throw IllegalStateException
        // after state is saved, so the call silently does nothing.
        if (fragmentManager.isDestroyed || fragmentManager.isStateSaved) {
            return
        }
        // Any dialog kind not matched here falls back to InfoDialogFragment.
        val dialogFragment = when (egaDialog) {
            is EgaDialog.Alert -> AlertDialogFragment.newInstance(egaDialog)
            is EgaDialog.Text -> TextDialogFragment.newInstance(egaDialog)
            is EgaDialog.DeleteDataPool -> DeleteDataPoolDialogFragment.newInstance(egaDialog)
            else -> InfoDialogFragment.newInstance(egaDialog)
        }
        // Flushing pending transactions first lets a dialog shown just before with the same
        // identity be found by its tag, so two quick calls do not both add one.
        fragmentManager.executePendingTransactions()
        // The identity is the fragment tag, so only one dialog per identity is on screen at a
        // time.
        if (fragmentManager.findFragmentByTag(egaDialog.identity) != null) {
            return
        }
        dialogFragment.show(fragmentManager, egaDialog.identity)
    }

}
