/*
 * Decides whether the user may continue past a step that needs a kvnr. A kvnr already in the user
 * info counts as present. Otherwise, if a base URL is set, the status is fetched from the
 * repository while a loading screen shows. The status then picks the outcome: return normally,
 * show a screen, or start the request flow, with every outcome except a present kvnr ending in
 * BackNavigationException.
 */
package com.ibm.health.ehealthid.ui.requirekvnr

import com.ibm.health.common.ui.navigation.BackNavigationException
import com.ibm.health.common.ui.navigation.LoadingNavigator
import com.ibm.health.common.ui.navigation.SideAction
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.common.ui.navigation.showWhile
import com.ibm.health.ehealthid.core.requestkvnr.KvnrStatus
import com.ibm.health.ehealthid.core.requestkvnr.KvnrStatusResponse
import com.ibm.health.ehealthid.core.requestkvnr.RequestKvnrStatusRepository
import com.ibm.health.ehealthid.ui.requestkvnr.RequestKvnrFlow
import com.ibm.health.ehealthidpar.core.EHealthIdUserInfoUseCase

class DefaultRequireKvnrFlow(
    private val kvnrBaseUrl: String,
    private val userInfoUseCase: EHealthIdUserInfoUseCase,
    private val kvnrStatusRepository: RequestKvnrStatusRepository,
    private val requireKvnrNavigator: RequireKvnrNavigator,
    private val requestKvnrFlow: RequestKvnrFlow,
    private val closeAction: SideAction<Unit>,
    private val loadingNavigator: LoadingNavigator
) : RequireKvnrFlow {

    override suspend fun start() {
        // The block's result becomes kvnrResponse, which is null only when no kvnr is known and
        // kvnrBaseUrl is blank.
        val kvnrResponse = loadingNavigator.loading().showWhile {
            val userInfo = userInfoUseCase.userInfo.value

            when {
                // A known kvnr skips the repository call and builds a KVNR_PRESENT response with
                // reorderPossible false.
                userInfo?.kvnr != null -> {
                    KvnrStatusResponse(KvnrStatus.KVNR_PRESENT, false)
                }
                kvnrBaseUrl.isBlank() -> {
                    null
                }
                else -> {
                    kvnrStatusRepository.getKvnrStatusResponse()
                }
            }
        }

        closeAction.withSideAction({ throw BackNavigationException() }) {
            // No status response means the automatic process is disabled
            if (kvnrResponse == null) {
                requireKvnrNavigator.kvnrAutomaticProcessDisabled()
                    .show()
                throw BackNavigationException()
            }

            when {
                // Empty branch: the only path on which start returns normally.
                kvnrResponse.status == KvnrStatus.KVNR_PRESENT -> {
                }
                kvnrResponse.status == KvnrStatus.ORDER_PENDING -> {
                    requireKvnrNavigator.kvnrRequestPending()
                        .show()
                    throw BackNavigationException()
                }
                // ORDER_PENDING is checked first, so a pending order shows the pending screen even
                // when reorderPossible is true; any other status with reorderPossible true starts
                // the request flow.
                kvnrResponse.status == KvnrStatus.INITIAL_STATUS || kvnrResponse.reorderPossible -> {
                    requestKvnrFlow.start()
                    throw BackNavigationException()
                }
                // Reached only when reorderPossible is false and no earlier status matched.
                !kvnrResponse.reorderPossible -> {
                    requireKvnrNavigator.kvnrRequestNotAllowed()
                        .show()
                    throw BackNavigationException()
                }
            }
        }
    }
}
