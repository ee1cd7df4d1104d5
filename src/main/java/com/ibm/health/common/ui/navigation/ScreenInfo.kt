package com.ibm.health.common.ui.navigation

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID
import com.ibm.health.common.utils.RestorableMapper
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

/**
 * A screen on a navigator's stack: its [id], how it was pushed ([pushType]), whether back navigation is
 * allowed, the screen its result goes to instead ([forwardResultToId]) and the mappers applied to its
 * result ([resultMapping]).
 */
@Parcelize
public data class ScreenInfo(
    val id: String = UUID.randomUUID().toString(),
    val pushType: ScreenPushType? = null,
    val allowBack: Boolean = true,
    val forwardResultToId: String? = null,
    val resultMapping: @WriteWith<MapperListParceler> List<RestorableMapper.Ref<Any?, Any?>> = emptyList(),
) : Parcelable

/** How a screen was pushed, which decides where its result goes. */
public sealed interface ScreenPushType : Parcelable {
    /** Pushed by a screen flow (`show`); the result goes to the flow's handler in [screenFlowScreenIds]. */
    @Parcelize
    public data object ScreenFlow : ScreenPushType

    /** Pushed by a [ScreenNavigator]; the result goes to the launcher with this [id] (none if null). */
    @Parcelize
    public data class Navigator(val id: String?) : ScreenPushType
}

/** Mappers are kept by their registered names. */
internal object MapperListParceler : Parceler<List<RestorableMapper.Ref<Any?, Any?>>> {
    override fun create(parcel: Parcel): List<RestorableMapper.Ref<Any?, Any?>> =
        parcel.createStringArrayList().orEmpty().map { RestorableMapper.Ref(it) }

    override fun List<RestorableMapper.Ref<Any?, Any?>>.write(parcel: Parcel, flags: Int) {
        parcel.writeStringList(map { it.name })
    }
}
