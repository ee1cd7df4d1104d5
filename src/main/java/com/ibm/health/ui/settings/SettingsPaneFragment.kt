/*
 * Base fragment for a settings pane. A subclass supplies the entries through provideItems and
 * handles taps through onItemClicked. The fragment fills the list with a SettingsPaneAdapter that
 * uses the fragment itself as its listener. It tints the pane icon with the brand accent color and
 * closes the pane by popping the navigator when the background is tapped.
 */
package com.ibm.health.ui.settings

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.ibm.health.common.android.utils.viewBinding
import com.ibm.health.common.navigation.android.findNavigator
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.CommonBaseFragment
import com.ibm.health.ui.databinding.EgaCommonSettingsPaneFragmentBinding
import com.ibm.health.ui.util.addDefaultItemDecoration
import com.ibm.ibmhealth_ui_common.R

abstract class SettingsPaneFragment :
    CommonBaseFragment(),
    SettingsPaneAdapter.SettingsClickListener {
    val binding: EgaCommonSettingsPaneFragmentBinding by viewBinding(EgaCommonSettingsPaneFragmentBinding::inflate)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap on the background around the pane closes it the same way a subclass would through
        // dismissSettingsPane.
        binding.egaSettingsPaneBg.setOnClickListener { dismissSettingsPane() }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The decoration is added before the context check, so it applies even when no adapter is
        // set.
        binding.egaSettingsPaneList.addDefaultItemDecoration()
        // The adapter and the tint are only set up while a context is present. provideItems is
        // called once here, so later changes to the items are not shown.
        if (context != null) {
            binding.egaSettingsPaneList.adapter =
                SettingsPaneAdapter(provideItems(), this, requireContext())

            // SRC_ATOP paints the accent color only over the icon's non-transparent pixels.
            binding.egaSettingsPaneIcon.colorFilter =
                PorterDuffColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.ega_hui_brandAccent),
                    PorterDuff.Mode.SRC_ATOP
                )
        }
    }

    abstract override fun onItemClicked(item: UiString)

    abstract fun provideItems(): List<UiString>

    /**
     * Protected so that a subclass can close the pane, for example after handling an item click.
     */
    protected fun dismissSettingsPane() {
        findNavigator().pop()
    }
}
