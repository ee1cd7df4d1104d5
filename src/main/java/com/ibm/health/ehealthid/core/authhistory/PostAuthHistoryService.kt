package com.ibm.health.ehealthid.core.authhistory

import com.ensody.reactivestate.beforeUpdate
import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ensody.reactivestate.replace
import com.ibm.health.common.base.detectedUnitTests
import com.ibm.health.common.interop.ui.AppLifecycleState
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.serialization.json.JsonSerializedPreferences
import com.ibm.health.common.serialization.json.jsonSerialized
import com.ibm.health.common.utils.preferences.Preferences
import com.ibm.health.common.utils.retry
import com.ibm.health.ehealthid.core.auth.FidoAuthRepository
import com.ibm.health.ehealthid.core.auth.localFidoDeviceId
import com.ibm.health.ehealthidpar.core.AuthStateRepository
import com.ibm.health.ehealthidpar.core.EHealthIdAuthState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.nullable
import timber.log.Timber

class PostAuthHistoryService(
    private val scope: CoroutineScope,
    private val preferences: Preferences,
    internal val fidoRepo: FidoAuthRepository,
    authStateRepo: AuthStateRepository,
    authHistoryRepository: AuthHistoryRepository,
    appLifecycleState: StateFlow<AppLifecycleState>
) {
    private val jsonSerializedPreferences: JsonSerializedPreferences = preferences.jsonSerialized()

    /**
     * This state will be persisted between application runs.
     */
    val postAuthHistoryEventCache: MutableStateFlow<Set<AuthHistoryPostEvent>> by lazy {
        val serializer = SetSerializer(AuthHistoryPostEvent.serializer())
        // A missing key or a stored JSON null both fall back to the empty default.
        val stored = jsonSerializedPreferences.preferences.getStringOrNull(postAuthHistoryEventCacheKey)?.let {
            jsonSerializedPreferences.json.decodeFromString(serializer.nullable, it)
        }
        // Every new value, including the empty set from clear(), is persisted before it is stored,
        // so the cache survives restarts.
        MutableStateFlow(stored ?: defaultPostAuthHistoryEvents).beforeUpdate { value ->
            // Write every new value back to the preferences
            jsonSerializedPreferences.preferences.putString(
                postAuthHistoryEventCacheKey,
                jsonSerializedPreferences.json.encodeToString(serializer, value),
            )
        }
    }

    init {
        val postShouldStart = derived {
            get(authStateRepo.loginState) is EHealthIdAuthState.LoggedIn
                && get(postAuthHistoryEventCache).isNotEmpty()
                && get(appLifecycleState) == AppLifecycleState.Foreground
        }

        scope.launch {
            // Wait until posting is possible, then post all cached events wrapped in retry
            while (true) {
                // Suspends until the user is logged in, events are cached and the app is in the
                // foreground. After a pass, the loop waits again, so events added during posting
                // are sent in a later pass.
                if (postShouldStart.filter { it }.first()) {
                    retry {
                        // We take all cached events, and try to post them to the remote API.
                        postAuthHistoryEventCache.value.forEach {
                            // A blank deviceId is filled in only on the copy that is sent; the
                            // cached event keeps its blank value.
                            val event = it.copy(deviceId = it.deviceId.ifBlank { fidoRepo.localFidoDeviceId() })
                            authHistoryRepository.postAuthEvent(event)
                            // Each event is removed only after its post returns, so a failure
                            // partway through keeps the unposted events cached for the next retry.
                            // Removal uses the original element, not the copy, so it matches the
                            // set entry.
                            postAuthHistoryEventCache.replace { set ->
                                set - it
                            }

                            log {
                                postAuthHistoryEventCache.value.let { cache ->
                                    "Removed cached post event = $it, new stored event size = ${cache.size}" }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Caches the supplied event so that it gets posted to the auth history service when possible.
     */
    fun postEvent(event: AuthHistoryPostEvent) {
        // Adding an event equal to one already cached leaves the set unchanged.
        postAuthHistoryEventCache.replace { it + event }
        log { "Added cached post event = $event, new stored event size = ${postAuthHistoryEventCache.value.size}" }
    }

    fun clear() {
        postAuthHistoryEventCache.value = defaultPostAuthHistoryEvents
    }

    /**
     * Logs the message on debug level if logging is enabled.
     */
    private inline fun log(message: () -> String) {
        if (Lumber.enabled) {
            // The message lambda runs only when logging is enabled.
            val text = message()
            if (detectedUnitTests) {
                println(text)
            }
            Timber.d(null as Throwable?, text)
        }
    }

    private companion object {

        /**
         * The cache key used to store the Set of AuthHistoryPostEvent objects.
         */
        const val postAuthHistoryEventCacheKey = "postAuthHistoryEventCache"

        /**
         * The default value to use when there is no current cache state.
         */
        val defaultPostAuthHistoryEvents = emptySet<AuthHistoryPostEvent>()
    }

}
