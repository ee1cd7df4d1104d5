/*
 * Carries the key of the caller's entry in intentResults and the Intent to launch, as navigation
 * arguments for ArbitraryIntentLauncherActivity; writeToParcel and Creator turn them into a Parcel
 * and back.
 */
package com.ibm.health.ui

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.common.crypto.uuid.UUID
import com.ibm.health.common.navigation.android.IntentNav

class ArbitraryIntentLauncherNav(
  val uuid: UUID,
  val intent: Intent
) : IntentNav(
  ArbitraryIntentLauncherActivity::class
) {

  override fun toIntent(context: Context): Intent {
    return super.toIntent(context).apply {
      addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
    }
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      // The uuid is written before the intent, and createFromParcel reads them back in that same
      // order, so changing the order on one side alone breaks decoding.
      writeSerializable(uuid)
      writeParcelable(intent, flags)
    }
  }
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ArbitraryIntentLauncherNav> = Creator()
  }

  class Creator : Parcelable.Creator<ArbitraryIntentLauncherNav> {
    override fun createFromParcel(parcel: Parcel) = ArbitraryIntentLauncherNav(
        uuid = parcel.readSerializable() as UUID,
        intent = parcel.readParcelable<Intent>(ArbitraryIntentLauncherNav::class.java.classLoader)!!
    )

    override fun newArray(size: Int) = arrayOfNulls<ArbitraryIntentLauncherNav?>(size)
  }
}
