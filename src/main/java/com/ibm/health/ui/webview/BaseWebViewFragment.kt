package com.ibm.health.ui.webview

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.appcompat.content.res.AppCompatResources

import com.ensody.reactivestate.get
import com.ensody.reactivestate.android.autoRun
import com.ensody.reactivestate.android.onDestroyViewOnce
import com.ibm.health.common.android.utils.viewBinding
import com.ibm.health.common.navigation.android.triggerBackPress
import com.ibm.health.common.security.android.webview.SafeWebView
import com.ibm.health.common.security.android.webview.SafeWebViewClient
import com.ibm.health.common.security.android.webview.initSafe
import com.ibm.health.ui.R
import com.ibm.health.ui.databinding.EgaWebViewBinding
import com.ibm.health.ui.filepicker.BaseFilePickerFragment
import com.ibm.health.ui.filepicker.FilePickerType
import com.ibm.health.ui.util.enableViewOrFade
import com.ibm.health.ui.util.getColor

/**
 * A generic web view [fragment] class, which can be used as a base for any screen that requires a web view.
 */
@Suppress("UNUSED")
open class BaseWebViewFragment : BaseFilePickerFragment(), SafeWebViewClient, WebViewFilePickerViewMixin {
    private val binding by viewBinding(EgaWebViewBinding::inflate)

    /** The forward navigation buttons of the top and bottom bar */
    private val webviewForwardButtons get() = listOf(binding.ivWebviewForwardBottom, binding.ivWebviewForwardTop)

    private val webviewBackButtons get() = listOf(binding.ivWebviewBackBottom, binding.ivWebviewBackTop)

    /** Controls whether the navigation buttons are visible or not */
    private var showNavigationButtons: Boolean = true

    /**
     * Exposes underlying native webview used by this [BaseWebViewFragment]
     */
    val webView: SafeWebView
        get() = binding.webView

    /**
     * Controls JavaScript code execution for this [BaseWebViewFragment]
     */
    override val javaScriptEnabled: Boolean = false

    override var fileChooserConfig: Pair<WebChromeClient.FileChooserParams?, ValueCallback<Array<Uri>>>? = null

    /**
     * While a page's file chooser is pending, its params build the picker intent; otherwise the
     * base picker intent is used.
     */
    override fun getIntent(): Intent =
        fileChooserConfig?.first?.createIntent()
            ?: super.getIntent()

    /**
     * Sets up the navigation click listeners and the web view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        setupWebView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The bars differ by orientation, so they are re-applied with the stored flag on every
        // configuration change.
        setupNavigationBarVisibility(showNavigationButtons, newConfig.orientation)
    }

    private fun setupWebView() {
        val state = webView.initSafe(webViewClient = getWebViewClient())

        autoRun {
            binding.progressBar.progress = get(state.progress)

            // Progress 100 means the page finished loading, so the bar hides then and shows again
            // for any later load.
            binding.progressBar.visibility = if (binding.progressBar.progress != 100) View.VISIBLE else View.GONE
            // Skipped while buttons are turned off, so progress updates never bring the hidden
            // bars back.
            if (showNavigationButtons) {
                updateNavigationButtons()
            }
        }
        // Set after the observer is registered. The bar stays visible until a progress update
        // reaches 100.
        binding.progressBar.visibility = View.VISIBLE

        val orientation = resources.configuration.orientation
        setupNavigationBarVisibility(showNavigationButtons, orientation)

        webView.setBackgroundColor(getColor(com.ibm.ibmhealth_ui_common.R.color.ega_hui_backgroundSecondary))
        // Kept in a local so the destroy callback does not reach the web view through the binding
        // during view teardown.
        val safeWebView = webView
        onDestroyViewOnce {
            safeWebView.destroy()
        }
        // Show a back arrow when there is a back stack entry to return to
        if (parentFragmentManager.backStackEntryCount > 0) {
            setHomeIcon(
                R.drawable.ega_common_back_arrow_on_brand_base,
                com.ibm.ibmhealth_ui_common.R.string.hui_back_common
            ) { triggerBackPress() }
        } else {
            // Without a back stack entry the home image keeps its current icon but still triggers
            // a back press.
            binding.ramenHeaderHomeImageView.setOnClickListener { triggerBackPress() }
        }
    }

    private fun setupClickListeners() {
        binding.apply {
            webviewBackButtons.forEach { buttonGoBack ->
                buttonGoBack.setOnClickListener {
                    goBack()
                }
            }
            webviewForwardButtons.forEach { buttonGoForward ->
                buttonGoForward.setOnClickListener {
                    goForward()
                }
            }
        }
    }

    /**
     * The client used for the web view, override to provide a different one
     */
    open fun getWebViewClient(): SafeWebViewClient = this as SafeWebViewClient

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean = if (fileChooserParams?.mode in listOf(
            WebChromeClient.FileChooserParams.MODE_OPEN,
            WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE
        )
    ) {
        // Kept so getIntent can build the picker intent and the picked files can be passed back to
        // this callback.
        fileChooserConfig = fileChooserParams to filePathCallback
        openFilePicker(
            FilePickerType(
                mimeType = "*/*",
                isMultiSelect = fileChooserParams?.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE
            )
        )
        // Returning true means the callback has to be answered later, also on cancel.
        true
    } else {
        false
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onPause() {
        // The web view pauses before the fragment, the reverse of the order in onResume.
        webView.onPause()
        super.onPause()
    }

    /**
     * When a file picker has been called, but a user then clicked cancel, we need also inform the webView
     */
    override fun onNoFilePicked() {
        // An empty list answers the pending callback as a cancelled selection instead of leaving
        // it unanswered.
        onFilesPicked(emptyList())
    }

    /**
     * Sets the visibility of the navigation buttons @param [visible]
     */
    fun setNavigationButtonsEnabled(visible: Boolean) {
        // Stored so later progress updates and orientation changes respect the choice.
        showNavigationButtons = visible
        setupNavigationBarVisibility(visible, resources.configuration.orientation)
    }

    /**
     * Sets the title in the header or hide the header with null
     */
    fun setHeaderTitleOrHide(title: String?) {
        binding.ramenHeaderTitle.run {
            visibility = if (title != null) View.VISIBLE else View.GONE
            // A null title only hides the header and leaves the old text in place.
            title?.let { binding.ramenHeaderTitle.text = title }
        }
    }

    /**
     * Sets the icon of the header and the navigate callback
     */
    fun setHomeIcon(icon: Int, contentDescription: Int, onHomeClick: View.OnClickListener) {
        binding.ramenHeaderHomeImageView.run {
            setImageDrawable(AppCompatResources.getDrawable(requireContext(), icon))
            this.contentDescription = getString(contentDescription)
            setOnClickListener(onHomeClick)
        }
    }

    /**
     * Updates the [WebView] navigation buttons based on the progress and the current navigation state.
     */
    private fun updateNavigationButtons() {
        val canGoForward = webView.canGoForward()
        val canGoBack = webView.canGoBack()
        // Bars show only once loading is complete and there is history in at least one direction.
        setupNavigationBarVisibility(
            binding.progressBar.progress == 100 && (canGoForward || canGoBack),
            resources.configuration.orientation
        )
        enableForwardButton(canGoForward)
        enableBackButton(canGoBack)
    }

    /**
     * Sets the forward buttons to enabled or faded
     */
    private fun enableForwardButton(enabled: Boolean) {
        webviewForwardButtons.forEach { buttonGoForward ->
            buttonGoForward.enableViewOrFade(enabled)
        }
    }

    /**
     * Sets the back buttons to enabled or faded
     */
    private fun enableBackButton(enabled: Boolean) {
        webviewBackButtons.forEach { buttonGoBack ->
            buttonGoBack.enableViewOrFade(enabled)
        }
    }

    /**
     * Top bar in landscape, bottom bar otherwise. Both are hidden when the parameter is false. The
     * parameter shadows the field.
     */
    private fun setupNavigationBarVisibility(showNavigationButtons: Boolean, orientation: Int) {
        binding.llWebviewNavigationTop.visibility =
            if (showNavigationButtons && orientation == Configuration.ORIENTATION_LANDSCAPE) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.llWebviewNavigationBottom.visibility =
            if (!showNavigationButtons || orientation == Configuration.ORIENTATION_LANDSCAPE) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    private fun goBack() {
        if (webView.canGoBack()) {
            webView.goBack()
        }
    }

    private fun goForward() {
        if (webView.canGoForward()) {
            webView.goForward()
        }
    }
}
