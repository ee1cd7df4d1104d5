/*
 * Runs an eGK challenge-signing flow: a CAN prompt, then a PIN prompt, then one card session that
 * reads the certificate, personal data and ICCSN, signs a SHA-256 hash of the challenge and
 * returns all four in an EgkChallengeResult. Progress state is reset at the start and raised in
 * quarter steps as each card read finishes.
 */
package com.ibm.health.common.egk.ui

import com.ibm.health.common.ui.navigation.BackNav
import com.ibm.health.common.crypto.hash.sha256
import com.ibm.health.common.egk.Egk
import com.ibm.health.common.egk.EgkChallengeResult
import com.ibm.health.common.egk.EgkOperations
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.smartcard.SmartCardState
import com.ibm.health.common.ui.navigation.CommonErrorPresentationMapper
import com.ibm.health.common.ui.navigation.FlowResultNav
import com.ibm.health.common.ui.navigation.ResultNav
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.utils.Restorable
import com.ibm.health.common.utils.encodeHex
import com.ibm.health.common.utils.base64.encodeBase64
import com.ibm.health.common.utils.base64.singleLine

/**
 * Default implementation of [ChallengeEgkScreenFlow].
 */
class DefaultEgkScreenFlow(
  navigator: EgkNavigator,
  errorNavigator: EgkErrorNavigator,
  errorPresentationMapper: CommonErrorPresentationMapper,
  override val egk: Egk,
  stateRestorable: Restorable<SmartCardState>
) : BaseEgkScreenFlow<EgkOperations>(
  navigator,
  errorNavigator,
  errorPresentationMapper,
  egk,
  stateRestorable
), ChallengeEgkScreenFlow {
  override fun handleChallenge(challenge: ByteArray): ResultNav<EgkChallengeResult> =
    FlowResultNav("handleChallenge") {
      // Clears state left from any earlier run before the prompts open.
      state.resetAll()
      egk.withNfc {
        // The nested show calls mean the PIN prompt opens only after a CAN is entered, and card
        // work runs only after both; each prompt's BackNav is captured and passed to
        // scanWithConnection.
        navigator.canInput(stateRestorable).show { can -> val canResultNav: BackNav = this
          navigator.pinInput(stateRestorable).show { pin -> val pinResultNav: BackNav = this
            scanWithConnection(EgkPinProcessingFlow.Login, can, canResultNav, pinResultNav, null) {
              val encodedCertificate = it.readCertificate(can).encodeBase64(singleLine)

              Lumber.d("eGK certificate: $encodedCertificate")
              state.progress.value = 25

              val personalData = it.readPersonalData(can)

              Lumber.d("$personalData")
              state.progress.value = 50

              val iccsn = encodeHex(it.readICCSN(can))

              Lumber.d("ICCSN: $iccsn")
              state.progress.value = 75

              // The card signs the 32-byte SHA-256 digest rather than the raw challenge, so a
              // challenge of any length gives a fixed-size input.
              val hashedChallenge = challenge.sha256()
              val encodedSignature = it.sign(can, pin, hashedChallenge).encodeBase64(singleLine)

              state.progress.value = 100

              // The certificate and signature are single-line Base64, while the ICCSN is hex.
              EgkChallengeResult(
                signedChallengeBase64 = encodedSignature,
                certificateBase64 = encodedCertificate,
                personalData = personalData,
                iccsn = iccsn
              )
            }
          }
        }
      }
    }
}
