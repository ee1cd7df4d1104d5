/*
 * Shows a loading destination inside a frameless dialog that the user cannot cancel, and provides
 * the composable loading indicator for such screens. HuiLoadingDialog reads its destination from
 * its arguments and hosts it either as Compose content in a HuiComposeView or as a child fragment.
 * LoadingComponent swallows touches meant for the UI underneath, keeps clear of the system bars
 * and hands its optional announcement to a LoadingAccessibilityDelegate tied to the current view.
 * findLoadingDialog looks up a shown dialog by its tag.
 */
package com.ibm.health.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.compose.animation.HuiLoadingAnimation
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultContentPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.LocalTestMode
import com.ibm.health.ui.util.LoadingAccessibilityDelegate
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ibm.health.common.navigation.android.ComposeDestination
import com.ibm.health.common.navigation.android.FragmentDestination
import com.ibm.health.common.navigation.android.getArgs
import com.ibm.health.common.navigation.android.toFragmentDestination
import com.ibm.health.common.navigation.android.compose.CurrentHuiScreenInfo
import com.ibm.health.common.navigation.android.compose.LocalCurrentHuiScreenInfo
import com.ibm.health.ui.R
import com.ibm.health.ui.compose.HuiComposeView
import com.ibm.health.ui.compose.utils.localIsScreenInFocus
import com.ibm.health.ui.config.huiDeps
import com.ibm.health.ui.util.doReplaceFragment

internal class HuiLoadingDialog : DialogFragment() {
    /**
     * Resolved lazily, so the arguments are first read in onViewCreated rather than when the
     * fragment is constructed.
     */
    private val args: HuiLoadingDialogNav by lazy { getArgs() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.EgaLoadingDialog)
        // Back presses and outside touches no longer dismiss the dialog, so it closes only when
        // code dismisses it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.ega_loading_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ega_loading_dialog layout must have a FrameLayout as its root, or this cast throws.
        val container = view as FrameLayout
        // Content is built only when no child fragment exists, so a child fragment restored after
        // recreation is kept rather than replaced. The Compose branch adds no child fragment, so
        // it runs again on every view creation.
        if (childFragmentManager.fragments.isEmpty()) {
            when (val loadingDestination = args.loadingDestination) {
                is ComposeDestination -> {
                    // Built once per view creation and captured by the composition below, so
                    // recompositions reuse the same screen.
                    val screen = loadingDestination.build()
                    container.addView(
                        HuiComposeView(this, huiDeps) {
                            // Marks the screen as focused and as the current screen, so its
                            // Content behaves as it would when shown normally.
                            CompositionLocalProvider(
                                localIsScreenInFocus provides true,
                                LocalCurrentHuiScreenInfo provides remember { CurrentHuiScreenInfo(screen, null) },
                            ) {
                                screen.Content()
                            }
                        }
                    )
                }
                is FragmentDestination -> {
                    // The child manager places the built fragment in loading_dialog_container; the
                    // lambda creates the fragment from the destination.
                    doReplaceFragment(
                        childFragmentManager,
                        R.id.loading_dialog_container,
                        null,
                        true,
                    ) { loadingDestination.toFragmentDestination().build() }
                }
            }
        }
    }
}

/**
 * The loading dialog shown in this manager under the tag "EgaLoadingDialog", or null. Yields null
 * if the tagged fragment is not a HuiLoadingDialog.
 */
internal fun FragmentManager.findLoadingDialog(): HuiLoadingDialog? =
    findFragmentByTag("EgaLoadingDialog") as? HuiLoadingDialog

@Composable
internal fun LoadingComponent(modifier: Modifier = Modifier, announcement: String? = null) {
    val view = LocalView.current
    // Keyed on the view, so one delegate exists per view and is destroyed on dispose or when the
    // view changes.
    DisposableEffect(view) {
        val delegate = LoadingAccessibilityDelegate(view)
        // Without an announcement, whatever the delegate uses by default is left in place.
        if (announcement != null) {
            delegate.loadingAnnouncement = announcement
        }
        onDispose { delegate.onDestroyView() }
    }

    Column(
        modifier = modifier
            // block all input events for the underlying UI
            .pointerInput(Unit) {
                // Consumes the first down of every gesture, so no touch reaches the UI underneath.
                awaitEachGesture {
                    awaitFirstDown().consume()
                }
            }
            .padding(WindowInsets.systemBars.asPaddingValues())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // In test mode only the optional text is shown.
        if (!LocalTestMode.current) {
            HuiLoadingAnimation()
        }
        if (announcement != null) {
            // hidden from accessibility services; the announcement goes through the accessibility delegate
            HuiText(
                text = announcement,
                modifier = Modifier
                    .semantics { invisibleToUser() }
                    .defaultContentPadding(top = HuiTheme.dimens.fivefold, bottom = HuiTheme.dimens.fivefold),
                style = HuiTheme.typography.body1.copy(textAlign = TextAlign.Center)
            )
        }
    }
}

/**
 * Previews the component with the app name string as a sample announcement.
 */
@Preview(showBackground = true)
@Composable
internal fun LoadingComponent_Preview() = HuiPreviewTheme(false) {
    LoadingComponent(announcement = stringResource(com.ibm.ibmhealth_ui_common.R.string.app_name))
}
