package com.ibm.health.ui.util

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A view's saved state: its parent's state plus whether it was activated (expanded, checked …). */
@Parcelize
data class ViewActivationState(val parentState: Parcelable?, val isActivated: Boolean) : Parcelable
