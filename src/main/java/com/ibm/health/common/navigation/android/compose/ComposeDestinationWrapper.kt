/*
 * Wraps and unwraps destinations. hideProperties returns an anonymous destination of the same kind
 * (compose or fragment) that forwards only the interface members to the receiver, so the wrapped
 * object's own extra properties stay out of reach. Both withBackground overloads build a
 * BackgroundColorDestinationWrapper holding exactly one of the two colour forms, with the other
 * left null. unwrap recurses through nested ComposeWrappedDestination layers until it reaches a
 * destination that is not one.
 */
package com.ibm.health.common.navigation.android.compose

import android.os.Parcel
import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.Fragment
import com.ibm.health.common.navigation.android.ComposeDestination
import com.ibm.health.common.navigation.android.Destination
import com.ibm.health.common.navigation.android.FragmentDestination

/**
 * Function to get the destination wrapped without the properties
 */
@OptIn(ExperimentalNavigationApi::class)
fun Destination.hideProperties(): Destination =
    when (this) {
        is ComposeDestination -> object : ComposeDestination {
            // Captures the receiver via the labelled this, since a plain this inside the object
            // expression would mean the anonymous object itself.
            private val delegate: ComposeDestination = this@hideProperties
            override fun build(): HuiScreen = delegate.build()
            override fun describeContents(): Int = delegate.describeContents()
            // Parcels through the delegate, so the written data is whatever the wrapped
            // destination writes.
            override fun writeToParcel(dest: Parcel, flags: Int) {
                delegate.writeToParcel(dest, flags)
            }
        }
        is FragmentDestination -> object : FragmentDestination {
            private val delegate: FragmentDestination = this@hideProperties
            override fun build(): Fragment = delegate.build()
            override fun describeContents(): Int = delegate.describeContents()
            override val allowViewReuse: Boolean
                get() = delegate.allowViewReuse
            override fun writeToParcel(dest: Parcel, flags: Int) {
                delegate.writeToParcel(dest, flags)
            }
        }
    }

/**
 * Set the background color of a destination
 */
@ExperimentalNavigationApi
fun Destination.withBackground(@ColorInt color: Int): Destination =
    BackgroundColorDestinationWrapper(color, null, this)

/**
 * Set the background color of a destination
 */
@ExperimentalNavigationApi
fun Destination.withBackground(color: Color): Destination =
    BackgroundColorDestinationWrapper(null, color, this)

/**
 * Returns the underlying destination regardless of wrapper layers
 */
@ExperimentalNavigationApi
fun Destination.unwrap(): Destination = when (this) {
    is ComposeWrappedDestination -> destination.unwrap()
    else -> this
}
