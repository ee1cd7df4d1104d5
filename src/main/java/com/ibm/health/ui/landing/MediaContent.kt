/*
 * Models landing media either as a single image id or as a video with a separate preview id. Both
 * subclasses implement Parcelable by hand. Each one writes its Int fields in declaration order,
 * and its CREATOR reads them back in that same order.
 */
package com.ibm.health.ui.landing

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
sealed class MediaContent : Parcelable {
    data class Image(
        val id: Int
    ) : MediaContent(), Parcelable {
        /**
         * 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
        }

        companion object CREATOR : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image {
                return Image(parcel.readInt())
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Video(
        val previewId: Int,
        val videoId: Int
    ) : MediaContent(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(previewId)
            dest.writeInt(videoId)
        }

        companion object CREATOR : Parcelable.Creator<Video> {
            override fun createFromParcel(parcel: Parcel): Video {
                // Kotlin evaluates arguments from left to right, so the first readInt fills
                // previewId, matching the write order. Swapping the writes would swap the two ids
                // without any error.
                return Video(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<Video?> {
                return arrayOfNulls(size)
            }
        }
    }
}
