/*
 * Keeps the eHealthId flow's data in a StateFlowStore, where each property is a delegate stored
 * under a string key. Action and screen states log a debug line only when an assignment changes
 * the value. The auth and login selections are read from screenState by its type. clear resets the
 * flow data and can keep the screen result, while clearInnerState drops only the action and a
 * login result; EHealthIdErrorHandler calls clear(true) before it navigates back.
 */
package com.ibm.health.ehealthid.ui

import androidx.annotation.MainThread
import com.ensody.reactivestate.StateFlowStore
import com.ensody.reactivestate.beforeUpdate
import com.ibm.health.common.logging.Lumber
import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthidpar.core.PushedAuthorisationData
import io.ktor.http.Cookie

class EHealthIdFlowSavedState(
    private val stateFlowStore: StateFlowStore
) {
    @get:MainThread
    internal var pushedAuthorisationData by stateFlowStore.getData<PushedAuthorisationData?>(
        "pushedAuthorisationData",
        null
    )

    /**
     * Neither clear nor clearInnerState resets this, so a finished version check lasts across flow
     * restarts.
     */
    internal var versionCheckDone by stateFlowStore.getData("versionCheckDone", false)

    /**
     * Stored under the key "stepUpDone", which differs from the property name.
     */
    internal var didStepUp by stateFlowStore.getData("stepUpDone", false)

    internal var clientName by stateFlowStore.getData<String?>("clientName", null)

    @get:MainThread
    internal var actionState: ActionState<*>? by stateFlowStore.getData<ActionState<*>?>(
        "storedActionState", null
    ).beforeUpdate { newValue ->
        if (actionState != newValue) {
            // The getter still returns the old value here, so assigning an equal state logs
            // nothing.
            Lumber.d {
                "new stored action state($newValue)"
            }
        }
    }

    @get:MainThread
    internal var screenState: ScreenState? by stateFlowStore.getData<ScreenState?>("storedScreenState", null)
        .beforeUpdate { newValue ->
            if (screenState != newValue) {
                Lumber.d { "new stored screen state($newValue)" }
            }
        }

    /**
     * Null when screenState is null or holds a different state type.
     */
    internal val authScreenSelection: AuthResult?
        get() = (screenState as? AuthResultState)?.screenResult

    internal val loginScreenSelection: LoginResult?
        get() = (screenState as? LoginState)?.screenResult

    @get:MainThread
    @set:MainThread
    internal var cookies by stateFlowStore.getData<List<Cookie>?>("cookies", null)

    /**
     * Replaces only the underlying action, keeping the rest of the current action state.
     */
    @MainThread
    internal fun <A : Action> updateAction(newAction: A) {
        // When no action state exists, let yields null, so nothing is created and the call has no
        // effect.
        actionState = actionState?.let {
            ActionState(
                initialUrl = it.initialUrl,
                authUrl = it.authUrl,
                action = newAction,
                authorizationDetails = it.authorizationDetails,
            )
        }
    }

    /**
     * With clearScreenResult false, a stored screen result such as an AuthResultState survives
     * while the other flow data is reset.
     */
    internal fun clear(clearScreenResult: Boolean) {
        Lumber.d { "clear" }
        pushedAuthorisationData = null
        clientName = null
        actionState = null
        cookies = null
        didStepUp = false
        if (clearScreenResult) {
            screenState = null
        }
    }

    internal fun debugPrint() {
        Lumber.d { "EHealthIdFlowSavedState" }
        Lumber.d { "pushedAuthorisationData=$pushedAuthorisationData" }
        Lumber.d { "action=$actionState" }
        Lumber.d { "authScreenSelection=$authScreenSelection" }
        Lumber.d { "cookies=$cookies" }
    }

    internal fun clearInnerState() {
        Lumber.d { "clear" }
        actionState = null
        // Only reset the login screen result.
        if (loginScreenSelection != null) {
            screenState = null
        }
    }
}
