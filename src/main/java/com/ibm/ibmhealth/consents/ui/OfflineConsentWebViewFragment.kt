package com.ibm.ibmhealth.consents.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ensody.reactivestate.android.buildOnViewModel
import com.ensody.reactivestate.handleEvents
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.navigation.android.getArgs
import com.ibm.health.common.security.android.webview.SafeWebView
import com.ibm.health.common.security.android.webview.initSafe
import kotlinx.coroutines.launch
import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.common.consent.model.ConsentType
import com.ibm.health.common.navigation.android.IntentNav
import com.ibm.health.ui.FragmentWrapperActivity

/**
 * This implementation is intended to be used with [FragmentWrapperActivity.Nav] to display the content.
 */
fun OfflineConsentWebViewActivityNav(
    type: ConsentType,
    showNavigationButtons: Boolean,
    versionAttended: Boolean
): IntentNav = FragmentWrapperActivity.Nav(
    OfflineConsentWebViewNav(
        type = type,
        showNavigationButtons = showNavigationButtons,
        userGrantedVersion = versionAttended
    )
)

/**
 * This implementation is intended to be used with [FragmentWrapperActivity.Nav] to display the content.
 */
fun OfflineConsentWebViewActivityNav(
    contentText: ConsentText,
    showNavigationButtons: Boolean
): IntentNav = FragmentWrapperActivity.Nav(
    OfflineConsentWebViewNav(text = contentText, showNavigationButtons = showNavigationButtons)
)

/**
 * Shows the consent text its [OfflineConsentWebViewNav] carries, or loads the text of its type
 * (the user's granted version if asked for) and shows that, in a safe web view.
 */
class OfflineConsentWebViewFragment : Fragment(), OfflineConsentWebViewEvents {
    private val nav: OfflineConsentWebViewNav by lazy { getArgs() }

    private val viewModel by buildOnViewModel {
        OfflineConsentWebViewViewModel(showUserGrantedContent = nav.userGrantedVersion, scope = scope)
    }

    private var webView: SafeWebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SafeWebView(requireContext()).also {
            it.initSafe()
            webView = it
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventNotifier.handleEvents(this@OfflineConsentWebViewFragment)
        }
        nav.text?.let(::onConsentLoaded) ?: nav.type?.let(viewModel::getConsentText)
    }

    override fun onDestroyView() {
        webView = null
        super.onDestroyView()
    }

    override fun onConsentLoaded(consentText: ConsentText) {
        webView?.onConsentLoaded(consentText)
    }

    override fun onError(error: Throwable) {
        Lumber.e(error)
    }
}
