package com.ibm.health.ehealthid.ui

import com.ibm.health.common.utils.onceInForeground

/** When the system pin isn't set, notify the user once the app is in the foreground. */
internal class InitDoneForegroundCollector {

    suspend fun collect(pinSet: Boolean) {
        // pinSet is captured now but checked only once the app reaches the foreground.
        onceInForeground {
            if (!pinSet) startSystemPinRequiredActivityIfNotStarted()
        }
    }
}
