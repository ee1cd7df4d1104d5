/*
 * Parcelable navigation entry for the consent detail screen. It holds the three restorable flow
 * holders and builds a fresh ConsentDetailScreen from them. The Parcel write and read paths
 * serialise those holders so the entry can be restored.
 */
package com.ibm.ibmhealth.consents.ui

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.consent.model.Consent
import com.ibm.health.common.consent.model.ConsentUpdateState
import com.ibm.health.common.consent.ui.ConsentDetailResult
import com.ibm.health.common.utils.ScreenFlowRestorable
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.navigation.ComposeNavWithResult
import com.ibm.health.ui.navigation.HuiScreenWithResult
import java.io.Serializable
import kotlinx.coroutines.flow.StateFlow

class ConsentDetailScreenNav(
    private val consent: ScreenFlowRestorable<StateFlow<Consent>>,
    private val updateState: ScreenFlowRestorable<StateFlow<ConsentUpdateState?>>,
    private val lastRefresh: ScreenFlowRestorable<StateFlow<UiString?>>
) : ComposeNavWithResult<ConsentDetailResult>() {

    override fun build(): HuiScreenWithResult<ConsentDetailResult> {
        return ConsentDetailScreen(consent, updateState, lastRefresh)
    }

    /**
     * The three holders are written in a fixed order that createFromParcel must read back
     * identically. Each cast to Serializable throws ClassCastException if the holder
     * implementation is not Serializable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(consent as Serializable)
        dest.writeSerializable(updateState as Serializable)
        dest.writeSerializable(lastRefresh as Serializable)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion must be named CREATOR for Android to find it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<ConsentDetailScreenNav> {
        override fun createFromParcel(parcel: Parcel): ConsentDetailScreenNav {
            // These casts are unchecked: the generic type arguments are not verified at runtime,
            // only the ScreenFlowRestorable type.
            val consent = parcel.readSerializable() as ScreenFlowRestorable<StateFlow<Consent>>
            val updateState = parcel.readSerializable() as ScreenFlowRestorable<StateFlow<ConsentUpdateState?>>
            // This third value is the one written from lastRefresh and is passed back into that
            // constructor slot.
            val consentVersionState = parcel.readSerializable() as ScreenFlowRestorable<StateFlow<UiString?>>
            return ConsentDetailScreenNav(consent, updateState, consentVersionState)
        }

        override fun newArray(size: Int): Array<ConsentDetailScreenNav?> = arrayOfNulls(size)
    }
}
