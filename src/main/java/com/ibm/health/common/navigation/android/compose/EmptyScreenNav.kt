/*
 * A parcelable nav whose build always produces a ROOT-type EmptyScreen with default screen info.
 */
package com.ibm.health.common.navigation.android.compose

import com.ibm.health.common.navigation.android.compose.navigator.NavigatorType
import kotlinx.parcelize.Parcelize

@Parcelize
class EmptyScreenNav : ComposeNav() {
    override fun build(): EmptyScreen = EmptyScreen(type = NavigatorType.ROOT)

    override fun describeContents(): Int {
        return 0
    }
}
