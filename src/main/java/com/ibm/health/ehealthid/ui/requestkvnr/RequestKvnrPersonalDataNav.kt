/*
 * Bundles the selectable title and particle lists with the current, restorable selections, name
 * inputs and gender for a personal-data bottom sheet, and builds that sheet from itself. The
 * navigation is typed to return a PersonalData result.
 */
package com.ibm.health.ehealthid.ui.requestkvnr

import com.ibm.health.common.navigation.android.ComposeBottomSheetNav
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.utils.Restorable
import com.ibm.health.ui.navigation.ComposeNavWithResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.parcelize.Parcelize

/** A bottom sheet contains a modal dialog to provide user an option to edit personal data. */
@Parcelize
internal class RequestKvnrPersonalDataNav(
    val academicTitles: Restorable<List<AcademicTitle>>,
    val nobiliaryTitles: Restorable<List<NobiliaryTitle>>,
    val nobiliaryParticles: Restorable<List<NobiliaryParticle>>,
    val academicTitle: Restorable<MutableStateFlow<AcademicTitle?>>,
    val nobiliaryTitle: Restorable<MutableStateFlow<NobiliaryTitle?>>,
    val nobiliaryParticle: Restorable<MutableStateFlow<NobiliaryParticle?>>,
    val firstName: Restorable<InputState>,
    val lastName: Restorable<InputState>,
    val gender: Restorable<MutableStateFlow<Gender?>>
) : ComposeNavWithResult<PersonalData>(),
    ComposeBottomSheetNav {

    /**
     * The sheet receives this nav object itself, so it reads and updates the same state flows and
     * input states held in these fields.
     */
    override fun build() = RequestKvnrPersonalDataBottomSheet(this)
}
