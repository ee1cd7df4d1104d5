/*
 * Maps ConsentUpdateState cases to yes/no checks, with Optional counting both as needing an update
 * and as granted.
 */
@file:JvmName("ConsentUpdateStateKt")

package com.ibm.health.common.consent.model

/**
 * The when is exhaustive over the sealed class, so adding a state forces this to change.
 */
fun ConsentUpdateState.isConsentUpdateNeeded(): Boolean {
    return when(this) {
        is ConsentUpdateState.Required,
        is ConsentUpdateState.Optional -> true

        is ConsentUpdateState.Fulfilled -> false
    }
}

fun ConsentUpdateState.isConsentGranted(): Boolean {
    return when(this) {
        is ConsentUpdateState.Fulfilled,
        is ConsentUpdateState.Optional -> true

        is ConsentUpdateState.Required -> false
    }
}
