/*
 * Binds to the AusweisApp2 SDK service inside the app's own package and runs the caller's block
 * against an AndroidEIDConnection for as long as that binding lasts. One background job turns each
 * service binding into an SdkSession in a shared state flow. A second job passes each detected NFC
 * tag to the current session and reports whether the tag supports extended APDUs. The block starts
 * only after the first session id arrives, and both jobs are cancelled once it returns.
 */
package com.ibm.health.common.eid

import android.content.Context
import android.content.Intent
import android.nfc.tech.IsoDep
import com.ensody.reactivestate.addDelay
import com.governikus.ausweisapp2.IAusweisApp2Sdk
import com.governikus.ausweisapp2.IAusweisApp2SdkCallback
import com.ibm.health.common.base.baseAndroidDeps
import com.ibm.health.common.base.detectedUnitTests
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.utils.NfcObserver
import com.ibm.health.common.utils.withBoundServiceConnection
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import timber.log.Timber

class AndroidEIDService(
    private val applicationContext: Context = baseAndroidDeps.applicationContext,
    private val nfcObserver: NfcObserver = NfcObserver(),
) : EIDService {
    override suspend fun <T> withConnection(block: suspend (EIDConnection) -> T): T =
        applicationContext.withBoundServiceConnection(
            Intent("com.governikus.ausweisapp2.START_SERVICE").setPackage(applicationContext.packageName),
            Context.BIND_AUTO_CREATE,
        ) { serviceConnection ->
            val sdkSession = MutableStateFlow<SdkSession?>(null)
            // The binder callback cannot suspend, so it uses tryEmit; the 100-slot buffer absorbs
            // bursts, and if the buffer is full, tryEmit returns false and the message is dropped.
            val internalReceivedMessages = MutableSharedFlow<String>(extraBufferCapacity = 100)

            coroutineScope {
                // Update SDK stubs (with callbacks reinitialized)
                val sdkUpdater = async {
                    // Each new binding value cancels handling of the previous one, and the session
                    // is cleared first so a stale stub is never paired with a new connection.
                    serviceConnection.collectLatest { connection ->
                        sdkSession.value = null
                        connection ?: return@collectLatest
                        val sdk = IAusweisApp2Sdk.Stub.asInterface(connection.service)
                        val connected = sdk.connectSdk(
                            object : IAusweisApp2SdkCallback.Stub() {
                                override fun receive(pJson: String) {
                                    internalReceivedMessages.tryEmit(pJson)
                                }

                                override fun sdkDisconnected() {
                                    sdkSession.value = null
                                }

                                override fun sessionIdGenerated(sessionId: String, isSecureSessionId: Boolean) {
                                    // The session becomes non-null only here, once the SDK reports
                                    // a session id, which is what the wait further down depends
                                    // on.
                                    sdkSession.value = SdkSession(sdk!!, sessionId)
                                }
                            },
                        )
                        if (!connected) {
                            // Throwing inside this async fails the enclosing coroutineScope, so
                            // withConnection itself fails.
                            error("Failed connecting to AusweisApp2 SDK")
                        }
                    }
                }
                // Pass detected NFC tags on to the SDK
                val nfcTriggered = MutableSharedFlow<Boolean>()
                val nfcTagsDetector = async {
                    nfcObserver.observeNfcTags { tags ->
                        tags.collectLatest { tag ->
                            val isoDep = IsoDep.get(tag)
                            if (Lumber.enabled) {
                                val message =
                                    "NFC: Is extended APDU supported: ${isoDep?.isExtendedLengthApduSupported} ${isoDep?.maxTransceiveLength}"
                                if (detectedUnitTests) {
                                    println(message)
                                }
                                Timber.d(null as Throwable?, message)
                            }
                            // Both conditions must hold; for example, a tag reporting extended
                            // support with a maxTransceiveLength of 261 yields false.
                            val supportsExtended = (isoDep?.isExtendedLengthApduSupported ?: false) &&
                                (isoDep?.maxTransceiveLength ?: 0) >= 500

                            // This waits until a session exists, and conflate means a backlog of
                            // session changes collapses to the newest one before the tag is handed
                            // over.
                            sdkSession.filterNotNull().conflate()
                                .map { sdkSession ->
                                    sdkSession.sdk.updateNfcTag(sdkSession.sessionId, tag)
                                    nfcTriggered.emit(supportsExtended)
                                }
                                .addDelay(1000)
                                .addDelay(1500)
                                .collect { }
                        }
                    }
                }

                // Suspends until the first session exists, so the block never starts before the
                // SDK is ready; later disconnects can still set the session back to null.
                sdkSession.first { it != null }

                // Run actual user code
                val result = AndroidEIDConnection(sdkSession, nfcTriggered, internalReceivedMessages).let { block(it) }
                // Both collectors never complete on their own, so without these cancels the
                // coroutineScope would never return the result.
                sdkUpdater.cancel()
                nfcTagsDetector.cancel()
                result
            }
        }
}
