package com.ibm.health.ui.smartcard

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.annotations.Retry
import com.ibm.health.common.ui.navigation.CommonErrorPresentation
import com.ibm.health.common.utils.Restorable
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.links.LegalLinkItem
import com.ibm.health.ui.navigation.ComposeNavWithResult
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.ibmhealth_smartcard.R
import uistrings.com.ibm.health.common.egk.ui.EgkStringId
import uistrings.com.ibm.health.common.egk.ui.card_egk_common_close_cta
import uistrings.com.ibm.health.common.egk.ui.card_egk_common_retry_cta

/**
 * Shows a health card error as a full screen with the eGK invalid-card image and the legal links.
 */
public class EgkErrorFullScreenNav(
    public val errorData: CommonErrorPresentation,
    public val legalLinks: List<LegalLinkItem>,
    public val closeAction: Restorable<(HuiScreenWithResult<Unit>) -> Unit>,
) : ComposeNavWithResult<Unit>() {

    override fun build(): ErrorFullScreen =
        ErrorFullScreen(
            errorData = errorData,
            okButtonTextId = when (errorData.buttonType) {
                Abort -> EgkStringId.card_egk_common_close_cta
                Retry -> EgkStringId.card_egk_common_retry_cta
            },
            imageId = R.drawable.hui_ic_invalid_card_error_egk,
            legalLinks = legalLinks,
            closeAction = closeAction.instance,
        )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(errorData)
        dest.writeInt(legalLinks.size)
        legalLinks.forEach { dest.writeSerializable(it) }
        dest.writeSerializable(closeAction)
    }

    @Suppress("UNCHECKED_CAST")
    public class Creator : Parcelable.Creator<EgkErrorFullScreenNav> {
        override fun createFromParcel(source: Parcel): EgkErrorFullScreenNav = EgkErrorFullScreenNav(
            errorData = source.readSerializable() as CommonErrorPresentation,
            legalLinks = List(source.readInt()) { source.readSerializable() as LegalLinkItem },
            closeAction = source.readSerializable() as Restorable<(HuiScreenWithResult<Unit>) -> Unit>,
        )

        override fun newArray(size: Int): Array<EgkErrorFullScreenNav?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<EgkErrorFullScreenNav> = Creator()
    }
}

/**
 * Preview of the full-screen health card error.
 */
@Preview
@Composable
public fun EgkErrorFullScreen_Preview() {
    HuiPreviewTheme(false) {
        `ComposableSingletons$EgkErrorFullScreenNavKt`.lambda_1()
    }
}
