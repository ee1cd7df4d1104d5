package com.ibm.health.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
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
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.ibm.health.ui.R
import com.ibm.health.ui.compose.animation.HuiLoadingAnimation
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultContentPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.LocalTestMode
import com.ibm.health.ui.util.LoadingAccessibilityDelegate

private const val TAG = "EgaLoadingDialog"

/**
 * Displays a full-screen transparent loading dialog.
 * Only one loading dialog can be displayed at a time.
 * **Warning**: Ensure that [dismiss] has been called if [show] has been called.
 */
class HuiLoadingDialog : DialogFragment() {

    /**
     * Throws if the fragment is not attached to a context.
     */
    private val safeContext
        get() = requireContext()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Theme_Ega_TransparentFullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(safeContext).apply {
            setContent {
                HuiTheme {
                    LoadingComponent(modifier = Modifier.testTag(TestTags.mainViewTag))
                }
            }
        }

    /**
     * Show a [HuiLoadingDialog] instance if it is not already displayed.
     *
     * @param fragmentManager the [FragmentManager] used to show the [HuiLoadingDialog] instance
     */
    fun show(fragmentManager: FragmentManager) {
        // If any loading dialog is already shown under TAG, this call does nothing and this
        // instance is never added.
        if (findLoadingDialog(fragmentManager) == null) {
            this.show(fragmentManager, TAG)
        }
    }

    /**
     * Dismiss an existing instance of [HuiLoadingDialog] used with [HuiLoadingDialog.show]. No
     * action taken if there is no existing instance.
     *
     * @param fragmentManager the [FragmentManager] to retrieve the dialog - must be the same [FragmentManager] as [HuiLoadingDialog.show]
     */
    fun dismiss(fragmentManager: FragmentManager) {
        // Dismisses whichever instance holds TAG, which may not be this one. It finds nothing if a
        // different FragmentManager is passed.
        findLoadingDialog(fragmentManager)?.dismiss()
    }
}

@Composable
internal fun LoadingComponent(modifier: Modifier = Modifier, announcement: String? = null) {
    val view = LocalView.current
    // Keyed only on the view, so a changed announcement with the same view does not reach the
    // delegate. onDispose releases the delegate.
    DisposableEffect(view) {
        val delegate = LoadingAccessibilityDelegate(view)
        if (announcement != null) {
            delegate.setLoadingAnnouncement(announcement)
        }
        onDispose { delegate.onDestroyView() }
    }

    Column(
        modifier = modifier
            // block all input events for the underlying UI
            .pointerInput(Unit) {
                awaitEachGesture {
                    // Consumes only the first down of each gesture, so taps do not reach the UI
                    // underneath.
                    awaitFirstDown().consume()
                }
            }
            .padding(WindowInsets.systemBars.asPaddingValues())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // In test mode only the input-blocking column and optional text are composed.
        if (!LocalTestMode.current) {
            HuiLoadingAnimation()
        }
        if (announcement != null) {
            // hidden from accessibility services; the announcement goes through the accessibility delegate
            HuiText(
                text = announcement,
                modifier = Modifier
                    .semantics { invisibleToUser() }
                    .defaultContentPadding(vertical = HuiTheme.dimens.fivefold),
                style = HuiTheme.typography.body1.copy(textAlign = TextAlign.Center)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
internal fun LoadingComponent_Preview() = HuiPreviewTheme(false) {
    LoadingComponent(announcement = stringResource(R.string.app_name))
}

/**
 * Looks up by the shared TAG, so every instance sees the same dialog and at most one is shown per
 * FragmentManager. Yields null if the tagged fragment is not a HuiLoadingDialog.
 */
private fun findLoadingDialog(fragmentManager: FragmentManager) =
    fragmentManager.findFragmentByTag(TAG) as? HuiLoadingDialog
