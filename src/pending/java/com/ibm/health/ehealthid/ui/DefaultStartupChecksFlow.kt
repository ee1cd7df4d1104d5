package com.ibm.health.ehealthid.ui

import com.ibm.health.common.deviceinfo.provideLocalDeviceInformation
import com.ibm.health.common.deviceinfo.normalize
import com.ibm.health.common.monitoring.traceChild
import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.ExitScreenFlowException
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.common.utils.NfcProvider
import com.ibm.health.common.utils.openOsUpdateSettings
import com.ibm.health.ehealthid.core.HardeningFailedException
import com.ibm.health.ehealthid.core.HardeningRepository
import com.ibm.health.ehealthid.core.forcedupdate.AppVersionNotAllowedException
import com.ibm.health.ehealthid.core.forcedupdate.AppVersionOrSDKVersionNotAllowedException
import com.ibm.health.ehealthid.core.forcedupdate.ForcedUpdateRepository
import com.ibm.health.ehealthid.core.forcedupdate.OSVersionNotAllowedException
import com.ibm.health.ehealthid.core.forcedupdate.SDKVersionNotAllowedException
import java.util.Locale
import kotlinx.coroutines.awaitCancellation

internal class DefaultStartupChecksFlow(
    private val isTestModeEnabled: Boolean,
    private val hardeningRepo: HardeningRepository,
    private val hardeningNavigator: HardeningNavigator,
    private val savedState: EHealthIdFlowSavedState,
    private val closeAuthUseCase: CloseAuthUseCase,
    private val forcedUpdateRepo: ForcedUpdateRepository,
    private val nfcProvider: NfcProvider,
    private val loadingNavigator: LoadingNavigator,
    private val nfcNotSupportedNavigator: NfcNotSupportedNavigator,
    private val versionCheckNavigator: VersionCheckNavigator
) : EHealthIdStartupChecksFlow {

    override suspend fun check(isClosable: Boolean) {
        try {
            loadingNavigator
                .loading()
                .showWhile {
                    // The loading screen stays visible while hardenDevice runs.
                    traceChild("hardenDevice", "task") { hardeningRepo.hardenDevice() }
                }
        } catch (hFailed: HardeningFailedException) {
            // Hardening failure shows its own screen and then ends the whole flow, so no NFC or
            // version check runs.
            val args = hardeningNavigator.hardeningFailed()
            args.show()
            throw ExitScreenFlowException()
        }

        // A device without NFC is accepted only in test mode.
        if (!nfcProvider.isNfcSupported() && !isTestModeEnabled) {
            val args = nfcNotSupportedNavigator.nfcNotSupported(isClosable)
            args.show(false)
            throw ExitScreenFlowException()
        }

        // The flag is set only after handleForcedUpdate returns normally, so a cancelled or failed
        // check leaves it false and the check runs again next time.
        if (!savedState.versionCheckDone) {
            closeAuthUseCase.runWithCloseAction { handleForcedUpdate() }
            savedState.versionCheckDone = true
        }
    }

    private suspend fun handleForcedUpdate() {
        try {
            val deviceInfo = provideLocalDeviceInformation().normalize()
            // The appId key is the lowercased OS name joined to the app id, so "Android"
            // with app id "x" gives "android-x". Locale.ROOT keeps the casing the same on every
            // device locale, while osName keeps the name as reported.
            forcedUpdateRepo.checkVersionAllowed(
                appId = "${deviceInfo.systemInformation.osName.lowercase(Locale.ROOT)}-${deviceInfo.appInformation.appId}",
                appVersion = deviceInfo.appInformation.appVersion,
                authenticatorVersion = "3.0.0-10",
                osVersion = deviceInfo.systemInformation.osVersion,
                osName = deviceInfo.systemInformation.osName
            )
        } catch (sdkException: SDKVersionNotAllowedException) {
            // awaitCancellation never returns, so this screen stays until the surrounding
            // coroutine is cancelled.
            versionCheckNavigator
                .appOrSdkVersionNotAllowed()
                .show(false) {
                    // Disallow the user to leave this screen
                    awaitCancellation()
                }
        } catch (appException: AppVersionNotAllowedException) {
            versionCheckNavigator
                .appOrSdkVersionNotAllowed()
                .show(false) {
                    // Disallow the user to leave this screen
                    awaitCancellation()
                }
        } catch (osException: OSVersionNotAllowedException) {
            versionCheckNavigator
                .osVersionNotAllowed()
                .show(false) {
                    // Open the OS update settings and leave this screen
                    openOsUpdateSettings()
                    // Leaves this screen after the OS update settings have been opened.
                    throw BackNavigationException()
                }
        } catch (appSdkException: AppVersionOrSDKVersionNotAllowedException) {
            versionCheckNavigator
                .appOrSdkVersionNotAllowed()
                .show(false) {
                    // Disallow the user to leave this screen
                    awaitCancellation()
                }
        }
    }
}
