/*
 * Navigation key that carries the review data to its bottom sheet screen. Its result type is Unit,
 * so the result carries no data.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.ui.navigation.ComposeNavWithResult

import kotlinx.parcelize.Parcelize

/**
 * Reviews the entered data.
 */
@Parcelize
internal class RequestKvnrReviewDataNav(val userInput: RequestKvnrUserInputReviewData) : ComposeNavWithResult<Unit>(), ComposeBottomSheetNav {

    /**
     * Passes this nav, together with its userInput, to the screen it creates.
     */
    override fun build(): RequestKvnrReviewDataBottomSheet {
        return RequestKvnrReviewDataBottomSheet(this)
    }
}
