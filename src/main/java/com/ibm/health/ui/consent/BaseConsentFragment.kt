/*
 * Fragment that shows a consent form inside a bottom sheet, with a checkbox, consent text, links,
 * a confirm button and an optional skip button. Subclasses supply the checkbox and confirmation
 * texts and decide what confirm and skip do. Every change to the check state, loading state or
 * skip flag goes through updateUiState, which keeps the buttons' enabled and visible states
 * consistent. The check state is saved to the instance bundle and restored once the view is built.
 * When the parent is a HuiBaseBottomSheetFragment, the title, the title's visibility while
 * loading, and closing the sheet are handled by that parent.
 */
package com.ibm.health.ui.consent

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.ibm.health.common.android.utils.viewBinding
import com.ibm.health.ui.LegalBaseFragment
import com.ibm.health.ui.bottomsheet.BottomSheet
import com.ibm.health.ui.bottomsheet.BottomSheetDelegate
import com.ibm.health.ui.bottomsheet.simple.HuiBaseBottomSheetFragment
import com.ibm.health.ui.bottomsheet.simple.HuiBottomSheetDelegate
import com.ibm.health.ui.databinding.EgaConsentBottomSheetBinding
import com.ibm.health.ui.util.configureTabAndArrowFocusOrder
import com.ibm.health.ui.util.toSpanned

/**
 * A base consent fragment class which implements a consent inner view with a check box, consent link view,
 * confirm and skip buttons. The check box label and the confirmation text should be declared in the
 * implementing fragment. There is also a skippable mode, which can be useful when a consent is not mandatory.
 */
abstract class BaseConsentFragment : LegalBaseFragment(), BottomSheetDelegate, ConsentBottomSheet,
    HuiBottomSheetDelegate {

    companion object {
        /**
         * Bundle key that onSaveInstanceState writes the check state under and onViewCreated reads
         * it back from.
         */
        private const val KEY_CONSENT_CHECK_STATE = "BaseConsentFragment.CONSENT_CHECK_STATE"
    }

    open var skipEnabled = false
        set(value) {
            field = value
            // The skip button's visibility follows the new value straight away.
            updateUiState()
        }

    abstract val checkboxText: String
    abstract val confirmationText: String

    private var checked = false

    /**
     * The getter reads the checkbox widget, so the value always reflects what the view currently
     * shows.
     */
    override var isChecked: Boolean
        get() = binding.consentCheckBox.isChecked
        set(value) {
            checked = value
            binding.consentCheckBox.isChecked = value
            updateUiState()
        }

    private val binding by viewBinding(
        EgaConsentBottomSheetBinding::inflate
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()
        updateUiState()
        setupAccessibility()
        // Runs after initUI, so the setter's own updateUiState call sets confirm's enabled state
        // to match. With no saved bundle, the box starts unchecked.
        isChecked = savedInstanceState?.getBoolean(KEY_CONSENT_CHECK_STATE) ?: false
    }

    override fun onStart() {
        super.onStart()

        // The sheet is sized to its content, its bottom bar is hidden and its close button is
        // shown each time the fragment starts.
        bottomSheet()?.contentMode = BottomSheet.ContentMode.WRAP_CONTENT
        bottomSheetBarState(BottomSheet.BottomBarState.Gone)
        bottomSheet()?.showCloseButton()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean(KEY_CONSENT_CHECK_STATE, isChecked)
    }

    override fun onBottomSheetFabClicked(bottomSheet: BottomSheet): Boolean {
        return false
    }

    override fun onActionButtonClicked(): Boolean {
        return false
    }

    override fun goToNextScreen() {}

    override val linkContainer: ViewGroup get() = binding.legal.root

    override fun populateConsentText(content: String) {
        binding.consentText.setHtmlContent(content)
        updateUiState()
    }

    override fun populateConsentTitle(title: String?) {
        (parentFragment as? HuiBaseBottomSheetFragment)?.configureTopView(
            innerTitle = title
        )
    }

    override fun setLoading(isLoading: Boolean) {
        // Waits until the fragment is resumed, so calls made earlier take effect only after
        // resume.
        lifecycleScope.launchWhenResumed {
            // (Re)hide title
            (parentFragment as? HuiBaseBottomSheetFragment)?.let { bottomSheetFragment ->
                if (bottomSheetFragment.view != null) {
                    // The title is shown again only when loading ends, and only if the parent's
                    // view exists.
                    bottomSheetFragment.setInnerTitleVisibility(!isLoading)
                }
            }
            binding.egaHuiLoadingView.isVisible = isLoading
            updateUiState()
        }
    }

    override fun closeBottomSheet() {
        // Without a HuiBaseBottomSheetFragment parent, this does nothing and returns Unit.
        return (parentFragment as? HuiBaseBottomSheetFragment)?.clearBackstack() ?: Unit
    }

    /**
     * Leaving by back press asks for confirmation only while the box is checked.
     */
    override fun shouldShowConfirmationAlertBeforeBackPress() = isChecked

    override fun shouldShowConfirmationAlertBeforeCancelling() = isChecked

    protected fun showBackButton() {
        binding.consentBack.isVisible = true
        binding.consentBack.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    protected abstract fun onConfirmButtonPressed()
    open fun onSkipButtonPressed() {}

    private fun initUI() = with(binding) {
        consentCheckBox.text = checkboxText.toSpanned()
        // Passes the widget's new state through the isChecked setter, so updateUiState runs on
        // every click.
        consentCheckBox.setOnClickListener { isChecked = consentCheckBox.isChecked }

        consentSaveConfirm.text = confirmationText
        consentSaveConfirm.setOnClickListener {
            onConfirmButtonPressed()
        }

        consentSkip.setOnClickListener { onSkipButtonPressed() }
    }

    private fun updateUiState() = with(binding) {
        // The loading view's visibility is the only freeze signal. For example, loading and
        // checked disables confirm, while not loading and checked enables it.
        val shouldBeFreezed = egaHuiLoadingView.isVisible

        this.consentCheckBox.isEnabled = !shouldBeFreezed
        consentSaveConfirm.isEnabled = !shouldBeFreezed && consentCheckBox.isChecked
        consentSkip.isEnabled = !shouldBeFreezed

        // Skip visibility depends only on skipEnabled and ignores loading.
        consentSkip.isVisible = skipEnabled
    }

    private fun setupAccessibility() = with(binding) {
        val bottomSheetFragment = parentFragment as? HuiBaseBottomSheetFragment
        // Keyboard focus follows this list in order. The parent's back and close entries are null
        // when there is no HuiBaseBottomSheetFragment parent.
        configureTabAndArrowFocusOrder(
            listOf<View?>(
                bottomSheetFragment?.backView,
                bottomSheetFragment?.closeView,
                consentText.getChildAt(0),
                consentCheckBox,
                *linkViews.toTypedArray(),
                consentBack,
                consentSaveConfirm,
                consentSkip,
            ).toTypedArray()
        )
    }
}
