/*
 * Links a screen's info to the screen object and an awaitable result that the screen hands back.
 */
package com.ibm.health.common.navigation.android

import com.ibm.health.common.utils.Awaitable

class ScreenResultEntry(val screenInfo: UiScreenInfo) {
    // screen reference (fragment or non-fragment screen)
    var screenRef: Any? = null

    // suspendable result flow
    val result = Awaitable<Any>(true)

    /**
     * Equality and hash use only screenInfo, so screenRef and result never affect list lookups or
     * removal.
     */
    override fun equals(other: Any?): Boolean {
        return other is ScreenResultEntry && other.screenInfo == screenInfo
    }

    override fun hashCode(): Int {
        return screenInfo.hashCode()
    }
}
