/*
 * Describes an error bottom sheet for a health card failure. build turns the error into an
 * ErrorBottomSheetScreen whose button text follows the error's button type. Parceling is written
 * by hand so that only errorData is saved, as a Serializable. The optional composable footer
 * cannot be parceled, so a nav restored through CREATOR has none.
 */
package com.ibm.health.ui.smartcard

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.annotations.Retry
import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.ui.navigation.CommonErrorPresentation
import com.ibm.health.ui.navigation.ComposeNavWithResult
import com.ibm.ibmhealth_smartcard.R
import uistrings.com.ibm.health.common.egk.ui.EgkStringId
import uistrings.com.ibm.health.common.egk.ui.card_egk_common_close_cta
import uistrings.com.ibm.health.common.egk.ui.card_egk_common_retry_cta

/**
 * Shows a health card error in an error bottom sheet with the eGK invalid-card icon. The footer is
 * not parceled.
 */
public class EgkErrorBottomSheetScreenNav(
    public val errorData: CommonErrorPresentation,
    private val contentFooter: (@Composable () -> Unit)? = null,
) : ComposeNavWithResult<Unit>(), ComposeBottomSheetNav {

    override fun build(): ErrorBottomSheetScreen =
        ErrorBottomSheetScreen(
            errorData = errorData,
            okButtonTextId = when (errorData.buttonType) {
                // Abort and Retry pick the close label or the retry label for the single button.
                Abort -> EgkStringId.card_egk_common_close_cta
                Retry -> EgkStringId.card_egk_common_retry_cta
            },
            imageId = R.drawable.hui_ic_invalid_card_error_egk,
            contentFooter = contentFooter,
        )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only errorData is written, so createFromParcel rebuilds the nav with its default null
        // footer.
        parcel.writeSerializable(errorData)
    }

    public class Creator : Parcelable.Creator<EgkErrorBottomSheetScreenNav> {
        override fun createFromParcel(parcel: Parcel): EgkErrorBottomSheetScreenNav =
            EgkErrorBottomSheetScreenNav(parcel.readSerializable() as CommonErrorPresentation)

        override fun newArray(size: Int): Array<EgkErrorBottomSheetScreenNav?> = arrayOfNulls(size)
    }

    public companion object {
        /**
         * JvmField exposes CREATOR as the static field Android looks up to read the nav back from
         * a parcel.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<EgkErrorBottomSheetScreenNav> = Creator()
    }
}
