/*
 * Shows a loading screen with an optional waiting message, which comes either from the
 * LoadingFragmentNav arguments when the view is created or from a later call through the activity
 * extension. The accessibility delegate is tied to the view lifecycle: it is created before the
 * argument text is applied, so that text can set its announcement, and it is released when the
 * view is destroyed.
 */
package com.ibm.health.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.ibm.health.common.android.utils.viewBinding
import com.ibm.health.common.navigation.android.getOptionalArgs
import com.ibm.health.ui.databinding.EgaLoginProgressBinding
import com.ibm.health.ui.util.LoadingAccessibilityDelegate
import com.ibm.health.ui.util.updateMargins
import com.ibm.ibmhealth_ui_common.R

/**
 * A generic "Loading..." screen with generic text plus optional "waiting" text.
 */
class LoadingFragment : CommonBaseFragment() {

    companion object {
        /**
         * Targets only the first LoadingFragment among the activity's support fragments, and does
         * nothing if none is attached.
         */
        fun AppCompatActivity.setupLoginWaitingText(@StringRes waitingMessageResId: Int) {
            supportFragmentManager.fragments
                .filterIsInstance(LoadingFragment::class.java)
                .firstOrNull()
                ?.setupLoginWaitingText(waitingMessageResId)
        }
    }

    private val binding by viewBinding(EgaLoginProgressBinding::inflate)

    private var loadingAccessibilityDelegate: LoadingAccessibilityDelegate? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be created before the next line, or the argument text would not reach the
        // delegate's announcement.
        loadingAccessibilityDelegate = LoadingAccessibilityDelegate(view)
        getOptionalArgs<LoadingFragmentNav>()?.loadingTextId?.let(::setupLoginWaitingText)
    }

    override fun onDestroyView() {
        // Releases the delegate before the base class tears down the view.
        loadingAccessibilityDelegate?.onDestroyView()
        super.onDestroyView()
    }

    fun setupLoginWaitingText(@StringRes waitingMessageResId: Int) {
        // A blank resolved text becomes null and leaves the default layout untouched; otherwise
        // the label gets the text and a top margin, and the same text becomes the spoken loading
        // announcement.
        getText(waitingMessageResId)
            .let { if (it.isNullOrBlank()) null else it }
            ?.let { text ->
                with(binding.loginWaitingText) {
                    setText(text)
                    updateMargins(top = resources.getDimensionPixelSize(R.dimen.ega_grid_two_half))
                }
                loadingAccessibilityDelegate?.loadingAnnouncement = text.toString()
            }
    }
}
