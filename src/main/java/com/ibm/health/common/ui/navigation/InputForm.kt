package com.ibm.health.common.ui.navigation

import com.ensody.reactivestate.Resolver
import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ensody.reactivestate.runWithResolver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * This manages a list of [InputState] objects. It lets you know if all required fields are filled and if that list is
 * valid. This also provides screen-wide [validate] and [recordSnapshot] methods.
 *
 * **NOTE**: This is not meant to be used as an input field itself, so it doesn't implement the [InputState] interface.
 *
 * @param inputs These [InputState]s will be considered valid if their [InputState.validate] returns null.
 * @param validator This is used to perform additional validation logic. For example, checking that <= 2 fields are
 *   checked, or checking that the user selected at least N options, such as requiring that the services list contains
 *   at least 2 or more service names to be considered valid.
 */
public class InputForm(
    public val inputs: List<InputState>,
    public val validator: Resolver.() -> Boolean = { true }
) {
    // Keyed by hashCode(), so inputs with equal hash codes share one entry and the last one wins.
    // The first baseline uses initialValue, not the current input.
    private val snapshot = inputs.associate { it.hashCode() to it.initialValue }.toMutableMap()
    public val isValid: StateFlow<Boolean> = derived {
        // Every part is evaluated, so all of their dependencies get tracked
        inputs.all { get(it.isValid) } and areAllRequiredInputsFilled() and validator()
    }
    public val isAnyFilled: StateFlow<Boolean> = derived { isAnyInputFilled() && validator() }
    private var anyFieldWasChanged = false
    private val snapshotVersion = MutableStateFlow(0)
    public val hasAnyEverBeenChanged: StateFlow<Boolean> = derived {
        // Once a change is seen, the flag stays true until recordSnapshot(), even if the values
        // are reverted. While it is true, || short-circuits and the inputs are not read.
        get(snapshotVersion)
        anyFieldWasChanged || inputs.any { get(it.input) != snapshot[it.hashCode()] }.also { anyFieldWasChanged = it }
    }

    public fun Resolver.isAnyInputFilled(): Boolean = inputs.any { get(it.input).isNotBlank() }

    public fun Resolver.areAllRequiredInputsFilled(): Boolean =
        inputs.filter { !it.isOptional }.all { get(it.input).isNotBlank() }

    /**
     * This will perform validation checks and show errors.
     *
     * @param submission Whether to perform submission checks (if false, only feedback checks are performed).
     * @return `null` if there were no errors or a map where a missing entry or `false` means there was an error.
     */
    @JvmOverloads
    public fun validate(submission: Boolean = true): Map<InputState?, Boolean>? {
        // Every input's validate runs, so each one shows its error. The null key holds the
        // form-level validator result.
        val results = inputs.associateWith { it.validate(submission) == null } +
            mapOf(null to runWithResolver { validator() })
        return if (results.values.all { it }) {
            null
        } else {
            // Focuses the first failing input in list order. If only the validator failed, focus
            // does not change.
            inputs.firstOrNull { results[it] == false }?.internalUiState?.requestFocus()
            results
        }
    }

    /**
     * Record the values of all inputs and use that as a baseline for calculating [hasAnyEverBeenChanged].
     */
    public fun recordSnapshot() {
        // Clears the old baseline before refilling it from the current values.
        snapshot.clear()
        inputs.associateTo(snapshot) { it.hashCode() to it.input.value }
        // Resets the flag so changes are measured against the new baseline.
        anyFieldWasChanged = false
        snapshotVersion.value++
    }
}
