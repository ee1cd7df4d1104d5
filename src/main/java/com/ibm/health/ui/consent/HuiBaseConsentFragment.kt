/*
 * Base class for a consent bottom sheet that shows HTML consent text, a consent checkbox, a
 * confirm button and an optional skip button, with subclasses supplying the texts and the confirm
 * action. In onViewCreated the checkbox state is restored first, then texts and listeners are
 * wired, then the focus order is set up. updateUiState is the one place that works out enabled and
 * visible states from the loading view, the checkbox and skipEnabled, and every state change calls
 * it again. Once consent text arrives, populateConsentText hides the loading view, which unlocks
 * the controls.
 */
package com.ibm.health.ui.consent

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.ibm.health.common.android.utils.viewBinding
import com.ibm.health.common.logging.Lumber
import com.ibm.health.ui.bottomsheet.simple.HuiBaseBottomSheetFragment
import com.ibm.health.ui.bottomsheet.simple.HuiBottomSheetDelegate
import com.ibm.health.ui.bottomsheet.simple.HuiLegalBottomSheetFragment
import com.ibm.health.ui.databinding.EgaConsentBottomSheetBinding
import com.ibm.health.ui.util.configureTabAndArrowFocusOrder
import com.ibm.health.ui.util.toSpanned

abstract class HuiBaseConsentFragment : HuiLegalBottomSheetFragment(), ConsentBottomSheet, HuiBottomSheetDelegate {

    abstract val checkboxText: String

    abstract val confirmationText: String

    /**
     * Reads straight from the checkbox; the setter pushes the value into the checkbox and then
     * recomputes the button states.
     */
    override var isChecked: Boolean
        get() = binding.consentCheckBox.isChecked
        set(value) {
            checkedState = value
            binding.consentCheckBox.isChecked = value
            updateUiState()
        }

    /**
     * Setting this refreshes the skip button's visibility through updateUiState.
     */
    open var skipEnabled = false
        set(value) {
            field = value
            updateUiState()
        }

    private var checkedState: Boolean = false
    private val binding: EgaConsentBottomSheetBinding by viewBinding(EgaConsentBottomSheetBinding::inflate)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Defaults to false on first creation; going through the setter also updates the confirm
        // button.
        isChecked = savedInstanceState?.getBoolean(KEY_CONSENT_CHECK_STATE) ?: false
        initUI()
        updateUiState()
        setupAccessibility()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the companion key that onViewCreated reads back.
        outState.putBoolean(KEY_CONSENT_CHECK_STATE, isChecked)
    }

    /**
     * The included legal layout's root serves as the container for links.
     */
    override val linkContainer: ViewGroup get() = binding.legal.root

    /**
     * Hiding egaHuiLoadingView here makes updateUiState treat the sheet as loaded, so confirm
     * stays enabled only if the box is already ticked.
     */
    override fun populateConsentText(content: String) {
        binding.apply {
            egaHuiLoadingView.isVisible = false
            consentCheckBox.isEnabled = true
            consentSaveConfirm.isEnabled = isChecked
            consentText.setHtmlContent(content)
        }
    }

    /**
     * The title reaches the parent sheet only when the parent is a HuiBaseBottomSheetFragment;
     * otherwise it is dropped.
     */
    override fun populateConsentTitle(title: String?) {
        (parentFragment as? HuiBaseBottomSheetFragment)?.configureTopView(title)
        updateUiState()
    }

    override fun goToNextScreen() {
        // No navigation needed in this fragment
    }

    override fun closeBottomSheet() {
        clearBackstack()
    }

    /**
     * Any IllegalStateException thrown while toggling the animation or updating state is logged
     * rather than rethrown.
     */
    override fun setLoading(isLoading: Boolean) {
        try {
            binding.egaHuiLoadingAnimationView.isVisible = isLoading
            updateUiState()
        } catch (e: IllegalStateException) {
            Lumber.e(e)
        }
    }

    override fun onActionButtonClicked(): Boolean = false

    /**
     * Prompts before back or cancel only once consent is ticked, so an unticked sheet closes
     * without asking.
     */
    override fun shouldShowConfirmationAlertBeforeBackPress(): Boolean = isChecked

    override fun shouldShowConfirmationAlertBeforeCancelling(): Boolean = isChecked

    open fun onSkipButtonPressed() { /* optional to implement */ }

    protected abstract fun onConfirmButtonPressed()

    private fun initUI() {
        binding.apply {
            consentCheckBox.text = checkboxText.toSpanned()
            // The click has already toggled the checkbox, so this copies the new value through the
            // setter to recompute confirm.
            consentCheckBox.setOnClickListener {
                isChecked = consentCheckBox.isChecked
            }
            consentSaveConfirm.text = confirmationText
            consentSaveConfirm.setOnClickListener {
                onConfirmButtonPressed()
            }
            consentSkip.setOnClickListener {
                onSkipButtonPressed()
            }
        }
    }

    /**
     * Example: while the loading view is visible, everything is disabled; once it is hidden and
     * the box is ticked, confirm is enabled. Skip visibility depends only on skipEnabled.
     */
    private fun updateUiState() {
        binding.apply {
            val isLoading = egaHuiLoadingView.isVisible
            consentCheckBox.isEnabled = !isLoading
            consentSaveConfirm.isEnabled = !isLoading && consentCheckBox.isChecked
            consentSkip.isEnabled = !isLoading
            consentSkip.isVisible = skipEnabled
        }
    }

    private fun setupAccessibility() {
        binding.apply {
            val bottomSheet = parentFragment as? HuiBaseBottomSheetFragment
            // Focus runs through back, close, the first child of the consent text, checkbox,
            // links, back, confirm and skip; the parent views are null when there is no bottom
            // sheet parent.
            configureTabAndArrowFocusOrder(
                ArrayList<View?>().apply {
                    add(
                        element = bottomSheet?.backView
                    )
                    add(
                        element = bottomSheet?.closeView
                    )
                    add(
                        element = consentText.getChildAt(0)
                    )
                    add(
                        element = consentCheckBox
                    )
                    addAll(
                        elements = linkViews
                    )
                    add(
                        element = consentBack
                    )
                    add(
                        element = consentSaveConfirm
                    )
                    add(
                        element = consentSkip
                    )
                }.toTypedArray()
            )
        }
    }

    companion object {
        private const val KEY_CONSENT_CHECK_STATE: String = "HuiBaseConsentFragment.CONSENT_CHECK_STATE"
    }
}
