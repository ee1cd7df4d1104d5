/*
 * Wraps another destination so it is drawn on a coloured background, and makes the wrapper
 * parcelable so it can be saved and restored. build returns a screen whose Content builds the
 * inner destination's screen on first composition and draws it inside a full-size Box with that
 * background. When written to a parcel, the colour is flattened to a single ARGB int. A restored
 * wrapper therefore has the colour in colorInt and null for color.
 */
package com.ibm.health.common.navigation.android.compose

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.ibm.health.common.navigation.android.ComposeDestination
import com.ibm.health.common.navigation.android.Destination
import com.ibm.health.common.navigation.android.toComposeDestination

/** A compose destination that shows another [destination] with something added around it. */
interface ComposeWrappedDestination : ComposeDestination {
    val destination: Destination
}

/** Shows [destination] on a background of [colorInt] or [color] (the first one given). */
class BackgroundColorDestinationWrapper(
    @ColorInt val colorInt: Int?,
    val color: Color?,
    override val destination: Destination,
) : ComposeWrappedDestination {
    override fun build(): HuiScreen {
        // color wins over colorInt; with neither given, Color(0) is fully transparent because its
        // alpha byte is 0.
        val background = color ?: Color(colorInt ?: 0)
        return object : HuiScreen {
            @Composable
            override fun Content() {
                // remember builds the inner screen once per composition instead of on every
                // recomposition, and not when build() is called.
                val screen = remember { destination.toComposeDestination().build() }
                Box(Modifier.fillMaxSize().background(background)) {
                    screen.Content()
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, color = Color.Red writes 0xFFFF0000 whatever colorInt holds; the write
        // order must match createFromParcel.
        dest.writeInt((color?.toArgb() ?: colorInt) ?: 0)
        dest.writeParcelable(destination, flags)
    }

    override fun equals(other: Any?): Boolean =
        other is BackgroundColorDestinationWrapper && other.colorInt == colorInt && other.color == color &&
            other.destination == destination

    /**
     * Only destination is hashed; equal wrappers share an equal destination, so this stays
     * consistent with equals.
     */
    override fun hashCode(): Int = destination.hashCode()

    companion object {
        // JvmField exposes CREATOR as a static field, which is where Parcelable lookup expects to
        // find it.
        @JvmField
        val CREATOR = object : Parcelable.Creator<BackgroundColorDestinationWrapper> {
            // Reads in write order; the stored ARGB goes into colorInt, and the non-null assertion
            // throws if no destination was written.
            override fun createFromParcel(parcel: Parcel) = BackgroundColorDestinationWrapper(
                parcel.readInt(),
                null,
                parcel.readParcelable(BackgroundColorDestinationWrapper::class.java.classLoader)!!,
            )

            override fun newArray(size: Int): Array<BackgroundColorDestinationWrapper?> = arrayOfNulls(size)
        }
    }
}
