package com.ibm.health.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ibm.health.common.navigation.android.ComposeDestination
import com.ibm.health.common.navigation.android.FragmentDestination
import com.ibm.health.common.navigation.android.getArgs
import com.ibm.health.common.navigation.android.toFragmentDestination
import com.ibm.health.common.navigation.android.compose.CurrentHuiScreenInfo
import com.ibm.health.common.navigation.android.compose.localCurrentHuiScreenInfo
import com.ibm.health.ui.R
import com.ibm.health.ui.compose.HuiComposeView
import com.ibm.health.ui.compose.utils.localIsScreenInFocus
import com.ibm.health.ui.config.huiDeps
import com.ibm.health.ui.util.doReplaceFragment

internal class HuiLoadingDialog : DialogFragment() {
    private val args: HuiLoadingDialogNav by lazy { getArgs() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.EgaLoadingDialog)
        // Back presses and outside touches cannot dismiss the dialog, so it closes only from code.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.ega_loading_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root of ega_loading_dialog must be a FrameLayout, or this cast throws.
        val container = view as FrameLayout
        // After recreation the fragment manager restores child fragments, so adding one again
        // would stack a second loading screen. The Compose branch adds no fragment and runs on
        // each view creation.
        if (childFragmentManager.fragments.isEmpty()) {
            when (val loadingDestination = args.loadingDestination) {
                is ComposeDestination -> {
                    val screen = loadingDestination.build()
                    container.addView(
                        HuiComposeView(this, huiDeps) {
                            // Focus is fixed at true for the loading overlay, and remember keeps
                            // one CurrentHuiScreenInfo across recompositions.
                            CompositionLocalProvider(
                                localIsScreenInFocus provides true,
                                localCurrentHuiScreenInfo provides remember { CurrentHuiScreenInfo(screen, null) },
                            ) {
                                screen.Content()
                            }
                        }
                    )
                }
                is FragmentDestination -> {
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
