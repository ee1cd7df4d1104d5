/*
 * Defines the stored state an eHealthId client keeps: registration state, registration id and
 * default login option, each exposed as a mutable state flow that callers can observe and write.
 */
package com.ibm.health.ehealthid.core

import com.ibm.health.common.crypto.uuid.UUID
import com.ibm.health.ehealthid.core.authoption.LoginOption
import kotlinx.coroutines.flow.MutableStateFlow

abstract class EHealthIdStorageRepository {
    abstract var isDevicePassCodeFallbackSetup: Boolean

    abstract val appInstallationId: UUID

    abstract val registrationState: MutableStateFlow<RegistrationState>

    abstract val registrationId: MutableStateFlow<String?>

    abstract val defaultLoginOption: MutableStateFlow<LoginOption?>

    abstract fun resetDefaultLoginOption()

    abstract fun clear()
}

/**
 * Reads only the current snapshot of the registration state, so it does not follow later changes.
 */
internal val EHealthIdStorageRepository.userId: String?
    get() = registrationState.value.userId
