package com.ibm.health.ui.consent

import com.ibm.health.common.android.utils.BaseEvents

/**
 * A base consent interface to set and access the corresponding populated consent text/title over a bottom sheet.
 */
interface ConsentBottomSheet : BaseEvents {
    /**
     * Whether the consent check box is currently ticked.
     */
    var isChecked: Boolean
    fun populateConsentText(content: String)
    fun populateConsentTitle(title: String?)
    fun closeBottomSheet()
    fun goToNextScreen()
}
