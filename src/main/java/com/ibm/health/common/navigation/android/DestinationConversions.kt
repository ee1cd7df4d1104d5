package com.ibm.health.common.navigation.android

import com.ibm.health.common.navigation.android.compose.FragmentComposeDestination
import com.ibm.health.common.navigation.android.compose.unwrap
import com.ibm.health.common.navigation.android.fragment.ComposeBottomScreenFragmentNav
import com.ibm.health.common.navigation.android.fragment.ComposeOverlayFragmentNav
import com.ibm.health.common.navigation.android.fragment.ComposeScreenFragmentNav

/**
 * The destination as a fragment: compose destinations are hosted by the fragment kind that fits
 * them (bottom sheet, overlay or plain screen); a wrapped fragment destination is unpacked.
 */
fun Destination.toFragmentDestination(): FragmentDestination = when (this) {
    is FragmentDestination -> this
    is FragmentComposeDestination -> fragmentDestination
    is ComposeDestination -> when (unwrap()) {
        is ComposeBottomSheetNav -> ComposeBottomScreenFragmentNav(this)
        is OverlayScreen -> ComposeOverlayFragmentNav(this)
        else -> ComposeScreenFragmentNav(this)
    }
}

/** The destination as a compose destination; fragment destinations are wrapped. */
fun Destination.toComposeDestination(): ComposeDestination = when (this) {
    is ComposeDestination -> this
    is FragmentDestination -> FragmentComposeDestination(this)
}
