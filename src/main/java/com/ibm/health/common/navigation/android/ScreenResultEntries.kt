/*
 * Keeps one process-wide list of screen result entries that callers add and remove, and looks
 * entries up either by screen id or by the screen object bound to them. Lookups return the first
 * match, so among duplicates the earliest added entry wins.
 */
@file:JvmName("ScreenResultEntryKt")

package com.ibm.health.common.navigation.android

import androidx.fragment.app.Fragment

/**
 * Entries compare by screenInfo, so removal drops the first entry with an equal screenInfo.
 */
private val screenResultEntries = mutableListOf<ScreenResultEntry>()

fun getScreenResultEntryById(id: String?): ScreenResultEntry? {
    return screenResultEntries.firstOrNull {
        it.screenInfo.screenInfo.id == id
    }
}

// supports fragment and non-fragment results
// use:  getScreenResultEntryByScreenRef(fragment) or getScreenResultEntryByScreenRef(composable)
fun getScreenResultEntryByScreenRef(screenRef: Any): ScreenResultEntry? {
    // An exact screenRef match comes first; otherwise a Fragment falls back to its screen info id,
    // and any other object searches with a null id.
    return screenResultEntries.firstOrNull {
        it.screenRef == screenRef
    } ?: getScreenResultEntryById(
        // has given screenRef, no entry yet -> using fragment lookup
        (screenRef as? Fragment)?.getScreenInfo()?.screenInfo?.id)
}

fun addScreenResultEntry(entry: ScreenResultEntry) {
    screenResultEntries.add(entry)
}

fun removeScreenResultEntry(entry: ScreenResultEntry) {
    screenResultEntries.remove(entry)
}
