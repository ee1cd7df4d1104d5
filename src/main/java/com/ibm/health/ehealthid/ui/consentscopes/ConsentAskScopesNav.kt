/*
 * Describes a navigation target that opens ConsentAskScopesScreen, asking the user to consent to a
 * list of scopes for a named client and yielding an AskScopeConsentResult. The screen's texts are
 * UiString values, and most of them have defaults. Because the target is Parcelable, writeToParcel
 * and CREATOR.createFromParcel must handle the fields in exactly the same order.
 */
package com.ibm.health.ehealthid.ui.consentscopes

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.utils.UiString
import com.ibm.health.ehealthid.core.consentmanagement.EHealthIdConsentScope
import com.ibm.health.ehealthid.ui.AskScopeConsentResult
import com.ibm.health.ui.navigation.ComposeNavWithResult
import java.io.Serializable
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_common_confirm
import uistrings.com.ibm.health.ehealthid.s_idp_data_transfer_revocation_text
import uistrings.com.ibm.health.ehealthid.s_idp_data_transfer_revocation_title
import uistrings.com.ibm.health.ehealthid.s_idp_data_transfer_title
import uistrings.com.ibm.health.ehealthid.s_idp_data_transfer_header_title
import uistrings.com.ibm.health.ehealthid.s_idp_data_transfer_text

/**
 * The default titleId and firstParagraphId are built from clientName, so they show whatever client
 * name the caller passes. A null denyButtonLabelId is kept as null and also survives the parcel
 * round trip.
 */
class ConsentAskScopesNav(
    val scopes: List<EHealthIdConsentScope>,
    val clientName: String,
    val titleId: UiString = EHealthIdStringId.s_idp_data_transfer_header_title(clientName),
    val acceptButtonLabelId: UiString = EHealthIdStringId.s_idp_common_confirm,
    val denyButtonLabelId: UiString? = null,
    val firstHeaderTitleId: UiString = EHealthIdStringId.s_idp_data_transfer_title,
    val firstParagraphId: UiString = EHealthIdStringId.s_idp_data_transfer_text(clientName),
    val secondHeaderTitleId: UiString = EHealthIdStringId.s_idp_data_transfer_revocation_title,
    val secondParagraphId: UiString = EHealthIdStringId.s_idp_data_transfer_revocation_text
) : ComposeNavWithResult<AskScopeConsentResult>() {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentAskScopesNav> = object : Parcelable.Creator<ConsentAskScopesNav> {
            override fun createFromParcel(parcel: Parcel): ConsentAskScopesNav {
                return ConsentAskScopesNav(
                    scopes = ArrayList<EHealthIdConsentScope>().apply {
                        // The list is stored as a count followed by each scope, and the count read
                        // here bounds the loop; an empty list writes 0 and reads back as an empty
                        // list.
                        val size = parcel.readInt()
                        for (i in 0 until size)
                            add(parcel.readSerializable() as EHealthIdConsentScope)
                    },
                    clientName = parcel.readString()!!,
                    titleId = parcel.readSerializable() as UiString,
                    acceptButtonLabelId = parcel.readSerializable() as UiString,
                    denyButtonLabelId = parcel.readSerializable() as UiString?,
                    firstHeaderTitleId = parcel.readSerializable() as UiString,
                    firstParagraphId = parcel.readSerializable() as UiString,
                    secondHeaderTitleId = parcel.readSerializable() as UiString,
                    secondParagraphId = parcel.readSerializable() as UiString,
                )
            }

            override fun newArray(size: Int): Array<ConsentAskScopesNav?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The screen receives this nav and reads its fields directly.
     */
    override fun build(): ConsentAskScopesScreen {
        return ConsentAskScopesScreen(this)
    }

    override fun describeContents(): Int {
        // 0 means the parcel carries no file descriptors.
        return 0
    }

    /**
     * Writes a count, the scopes, clientName and then the seven UiStrings, the same sequence
     * createFromParcel reads. Each cast throws a ClassCastException while writing if the UiString
     * is not Serializable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(scopes.size)
        scopes.forEach(dest::writeSerializable)
        dest.writeString(clientName)
        dest.writeSerializable(titleId as Serializable)
        dest.writeSerializable(acceptButtonLabelId as Serializable)
        dest.writeSerializable(denyButtonLabelId as Serializable?)
        dest.writeSerializable(firstHeaderTitleId as Serializable)
        dest.writeSerializable(firstParagraphId as Serializable)
        dest.writeSerializable(secondHeaderTitleId as Serializable)
        dest.writeSerializable(secondParagraphId as Serializable)
    }
}
