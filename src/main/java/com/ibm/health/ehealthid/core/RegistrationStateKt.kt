/*
 * Exposes one nullable userId across every RegistrationState variant; Unregistered yields null,
 * and InDeviceRegistration may too.
 */
@file:JvmName("RegistrationStateKt")

package com.ibm.health.ehealthid.core

/**
 * The when covers each sealed subclass with no else branch, so adding a new subclass fails
 * compilation until it is mapped here.
 */
val RegistrationState.userId: String?
    get() = when (this) {
        is RegistrationState.Unregistered -> null
        is RegistrationState.InDeviceRegistration -> userId
        is RegistrationState.InUserRegistration -> userId
        is RegistrationState.Registered -> userId
    }
