/*
 * Gives access to the destination an object navigates to.
 */
package com.ibm.health.ui.navigation

import com.ibm.health.common.navigation.android.Destination

interface DestinationHolder {
    val nav: Destination
}
