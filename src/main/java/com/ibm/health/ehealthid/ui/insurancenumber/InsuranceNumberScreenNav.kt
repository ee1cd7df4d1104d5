/*
 * Parcelable navigation args for the insurance number screen. build turns them into the screen
 * itself.
 */
package com.ibm.health.ehealthid.ui.insurancenumber

import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.utils.Restorable
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.parcelize.Parcelize

/**
 * The error flow is wrapped in Restorable rather than parcelled as a plain field. The initial
 * number defaults to an empty string.
 */
@Parcelize
internal class InsuranceNumberScreenNav(
    val initialInsuranceNumber: String = "",
    val insuranceNumberInvalidError: Restorable<MutableStateFlow<Boolean>>
) : ComposeNavWithResult<String>(), ComposeBottomSheetNav {
    override fun build(): InsuranceNumberScreen = InsuranceNumberScreen(this)
}
