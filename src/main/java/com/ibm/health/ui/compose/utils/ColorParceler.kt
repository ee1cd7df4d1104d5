package com.ibm.health.ui.compose.utils

import android.os.Parcel
import androidx.compose.ui.graphics.Color
import kotlinx.parcelize.Parceler

/**
 * Parcels a Compose [Color] as its packed 64-bit value.
 */
object ColorParceler : Parceler<Color> {
    override fun create(parcel: Parcel): Color = Color(parcel.readLong().toULong())

    override fun Color.write(parcel: Parcel, flags: Int) {
        parcel.writeLong(value.toLong())
    }
}
