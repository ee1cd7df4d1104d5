/*
 * Collects the personal data for a KVNR request. Three optional pickers for titles and the
 * particle are built over the given lists and write into the shared MutableStateFlows. Two text
 * inputs come from the caller, and a private gender text field is derived from the selected
 * gender. An autoRun mirrors each gender change into that field's text. The six inputs form an
 * InputForm whose isAnyFilled drives validity, and result snapshots the current flow values on
 * each read.
 */
package com.ibm.health.ehealthid.ui.requestkvnr.viewmodel

import com.ensody.reactivestate.autoRun
import com.ensody.reactivestate.get
import com.ibm.health.common.interop.ValidResultOwner
import com.ibm.health.common.ui.navigation.BaseViewModel
import com.ibm.health.common.ui.navigation.InputForm
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.navigation.ViewModelContext
import com.ibm.health.common.ui.selection.SelectionEntry
import com.ibm.health.common.ui.selection.buildValuePickerData
import com.ibm.health.common.utils.UiStringResolver
import com.ibm.health.ehealthid.ui.requestkvnr.AcademicTitle
import com.ibm.health.ehealthid.ui.requestkvnr.Gender
import com.ibm.health.ehealthid.ui.requestkvnr.NobiliaryParticle
import com.ibm.health.ehealthid.ui.requestkvnr.NobiliaryTitle
import com.ibm.health.ehealthid.ui.requestkvnr.PersonalData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_kvnr_input_field_format_hint_gender

class RequestKvnrPersonalDataViewModel(
    val academicTitleList: List<AcademicTitle>,
    val nobiliaryTitleList: List<NobiliaryTitle>,
    val nobiliaryParticleList: List<NobiliaryParticle>,
    val academicTitle: MutableStateFlow<AcademicTitle?>,
    val nobiliaryTitle: MutableStateFlow<NobiliaryTitle?>,
    val nobiliaryParticle: MutableStateFlow<NobiliaryParticle?>,
    val firstName: InputState,
    val lastName: InputState,
    val gender: MutableStateFlow<Gender?>,
    private val resolver: UiStringResolver,
    context: ViewModelContext<PersonalData>
) : BaseViewModel<PersonalData>(context), ValidResultOwner<PersonalData> {

    /**
     * Each entry is keyed by the title string and labeled as the title followed by its description
     * in parentheses. Because the picker is optional, the selection can stay null.
     */
    val academicTitlePickerData =
        buildValuePickerData<AcademicTitle>(
            academicTitleList,
            selectedValue = academicTitle,
            isOptional = true,
            mapper = {
                SelectionEntry(
                    id = it.title,
                    displayName = "${it.title} (${it.description})",
                    entry = it
                )
            }
        )

    /**
     * Titles serve as both id and label, so two titles with equal text share one id.
     */
    val nobiliaryTitlePickerData =
        buildValuePickerData<NobiliaryTitle>(
            nobiliaryTitleList,
            selectedValue = nobiliaryTitle,
            isOptional = true,
            mapper = {
                SelectionEntry(id = it.title, displayName = it.title, entry = it)
            }
        )

    val nobiliaryParticlePickerData =
        buildValuePickerData<NobiliaryParticle>(
            values = nobiliaryParticleList,
            selectedValue = nobiliaryParticle,
            isOptional = true,
            mapper = {
                SelectionEntry(id = it.particle, displayName = it.particle, entry = it)
            }
        )

    /**
     * Starts with the resolved name of the current gender, or an empty string when none is
     * selected. This lets the form count a preset gender as filled.
     */
    private val genderInputState = InputState(
        gender.value?.title?.let { resolver.getString(it) }.orEmpty(),
        false,
        EHealthIdStringId.s_idp_kvnr_input_field_format_hint_gender
    )

    init {
        // Keeps the gender input text in sync with the selected gender
        autoRun {
            // Reading the flow through get subscribes to gender, so this reruns on every change. A
            // null gender clears the text.
            genderInputState.input.value = get(gender)?.title?.let { resolver.getString(it) }.orEmpty()
        }
    }

    /**
     * Exposed separately because the gender input state itself is private.
     */
    val genderErrorState = genderInputState.inputError

    /**
     * Initializers run in declaration order, so every input listed here must be declared above
     * this property.
     */
    val form = InputForm(
        listOf(
            academicTitlePickerData.selectedInput,
            nobiliaryTitlePickerData.selectedInput,
            nobiliaryParticlePickerData.selectedInput,
            firstName,
            lastName,
            genderInputState
        )
    )

    /**
     * Built fresh on every read. It throws IllegalStateException while no gender is selected.
     */
    override val result: PersonalData get() =
        PersonalData(
            academicTitle = academicTitle.value,
            firstName = firstName.input.value,
            nobiliaryTitle = nobiliaryTitle.value,
            nobiliaryParticle = nobiliaryParticle.value,
            lastName = lastName.input.value,
            gender = gender.value ?: error("Gender cannot be null")
        )

    /**
     * Becomes true as soon as any one of the six inputs has content.
     */
    override val isValid: StateFlow<Boolean> get() = form.isAnyFilled

    /**
     * Writing the shared flow also triggers the autoRun, which refreshes the gender text.
     */
    fun onGenderSelectionAction(gender: Gender) {
        this.gender.value = gender
    }
}
