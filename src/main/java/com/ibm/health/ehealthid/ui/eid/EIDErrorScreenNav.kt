/*
 * Navigation target that shows the shared error bottom sheet for eID failures, built from a
 * CommonErrorPresentation. build picks the button label from the presentation's button type, uses
 * close for Abort and retry for Retry, and uses the invalid-eID-card image in both cases. The
 * presentation travels through the Parcel as a Serializable and is cast back on reading. A preview
 * at the end renders the same sheet with fixed authentication-error texts.
 */
package com.ibm.health.ehealthid.ui.eid

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.annotations.Retry
import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.ui.navigation.CommonErrorPresentation
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.navigation.ComposeNavWithResult
import com.ibm.health.ui.smartcard.ErrorBottomSheetScreen
import java.io.Serializable
import uistrings.com.ibm.health.common.CommonStringId
import uistrings.com.ibm.health.common.common_authentication_error_description
import uistrings.com.ibm.health.common.common_authentication_error_title
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.card_eid_common_close_cta
import uistrings.com.ibm.health.ehealthid.card_eid_common_retry_cta

internal class EIDErrorScreenNav(val errorData: CommonErrorPresentation) :
    ComposeNavWithResult<Unit>(), ComposeBottomSheetNav {

    override fun build(): ErrorBottomSheetScreen =
        ErrorBottomSheetScreen(
            errorData = errorData,
            okButtonTextId = when (errorData.buttonType) {
                // This when is an expression with no else branch, so it must be exhaustive; a new
                // button type will not compile until it gets a label here.
                Abort -> EHealthIdStringId.card_eid_common_close_cta
                Retry -> EHealthIdStringId.card_eid_common_retry_cta
            },
            imageId = com.ibm.ibmhealth_smartcard.R.drawable.hui_ic_invalid_card_error_eid,
            contentFooter = {}
        )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The cast throws ClassCastException if the presentation is not Serializable. Creator
        // reads it back with the matching cast.
        parcel.writeSerializable(errorData as Serializable)
    }

    class Creator : Parcelable.Creator<EIDErrorScreenNav> {
        override fun createFromParcel(parcel: Parcel): EIDErrorScreenNav =
            EIDErrorScreenNav(parcel.readSerializable() as CommonErrorPresentation)

        override fun newArray(size: Int): Array<EIDErrorScreenNav?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EIDErrorScreenNav> = Creator()
    }
}

/**
 * Previews an auth error with Retry, so the retry CTA shows.
 */
@Preview(showBackground = true)
@Composable
fun EIDErrorScreen_Preview() = HuiPreviewTheme {
    // Calls the screen directly instead of going through EIDErrorScreenNav, so the retry label is
    // passed by hand to match what build picks for Retry.
    ErrorBottomSheetScreen(
        errorData = CommonErrorPresentation(
            title = CommonStringId.common_authentication_error_title,
            text = CommonStringId.common_authentication_error_description,
            buttonType = Retry,
        ),
        okButtonTextId = EHealthIdStringId.card_eid_common_retry_cta,
        imageId = com.ibm.ibmhealth_smartcard.R.drawable.hui_ic_invalid_card_error_eid,
        contentFooter = {}
    )
}
