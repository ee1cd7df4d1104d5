/*
 * Keeps a KV-Nr. status response in step with the current user's info. On creation it collects the
 * user-info flow and fetches the status again on each emission; requestKvnr runs the request flow
 * and then fetches again. A fetch calls the repository only when a base URL is set and the user's
 * level maps to Extended or Complete; otherwise the status becomes null. requestInProgress shows
 * the in-progress navigation target.
 */
package com.ibm.health.ehealthid.ui.requestkvnr.profile

import com.ensody.reactivestate.BaseReactiveState
import com.ensody.reactivestate.ErrorEvents
import com.ibm.health.common.ui.navigation.show
import com.ibm.health.ehealthid.core.requestkvnr.KvnrStatusResponse
import com.ibm.health.ehealthid.core.requestkvnr.RequestKvnrStatusRepository
import com.ibm.health.ehealthid.ui.requestkvnr.KvnrStatusRequestInProgressNav
import com.ibm.health.ehealthid.ui.requestkvnr.RequestKvnrFlow
import com.ibm.health.ehealthid.ui.toHuiLevel
import com.ibm.health.ehealthidpar.core.EHealthIdUserInfo
import com.ibm.health.ehealthidpar.core.EHealthIdUserInfoUseCase
import com.ibm.health.ui.compose.component.card.HuiHealthIdAcrLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Holds the [EHealthIdUserInfo] and the [KvnrStatusResponse] of the current user.
 */
class RequestKvnrStatusViewModel(
    scope: CoroutineScope,
    userInfoUseCase: EHealthIdUserInfoUseCase,
    private val kvnrBaseUrl: String,
    private val kvnrStatusRepo: RequestKvnrStatusRepository,
    private val requestKvnrFlow: RequestKvnrFlow,
) : BaseReactiveState<ErrorEvents>(scope) {

    /** [EHealthIdUserInfo] Flow emitting the user data. */
    internal val userInfo = userInfoUseCase.userInfo
    /**
     * Starts as null, so observers see no status until the first refresh finishes.
     */
    private val _kvnrStatusFlow = MutableStateFlow<KvnrStatusResponse?>(null)

    /** Flow of the latest KV-Nr. status response, or null if none is available. */
    val kvnrStatusFlow: StateFlow<KvnrStatusResponse?> = _kvnrStatusFlow

    init {
        launch(withLoading = null) {
            // onEach refreshes for each user-info emission, and collect keeps this coroutine
            // running while the flow emits, so later user changes also trigger a refresh.
            userInfo.onEach { refreshKvnrStatus() }.collect()
        }
    }

    /**
     * Starts the KV-Nr. request flow and refreshes the KV-Nr. status afterwards.
     */
    internal fun requestKvnr() {
        launch(withLoading = null) {
            requestKvnrFlow.start()
            // Runs only after start returns; if start throws, this refresh is skipped.
            refreshKvnrStatus()
        }
    }

    /**
     * For example, a blank kvnrBaseUrl gives null at any level, while a non-blank URL with an
     * Extended level calls the repository.
     */
    private suspend fun getKvnrStatusResponse(
        userInfo: EHealthIdUserInfo?,
    ): KvnrStatusResponse? =
        if (
            kvnrBaseUrl.isNotBlank() &&
            (userInfo.toHuiLevel() == HuiHealthIdAcrLevel.Extended ||
                    userInfo.toHuiLevel() == HuiHealthIdAcrLevel.Complete)
        ) {
            kvnrStatusRepo.getKvnrStatusResponse()
        } else {
            null
        }

    /**
     * Updates [kvnrStatusFlow] with the result of [getKvnrStatusResponse] for the current user.
     */
    private suspend fun refreshKvnrStatus() {
        // Reads the current userInfo.value when it runs, not the item that triggered the refresh.
        _kvnrStatusFlow.value = getKvnrStatusResponse(userInfo.value)
    }

    internal fun requestInProgress() {
        launch(withLoading = null) {
            KvnrStatusRequestInProgressNav(false).show()
        }
    }
}
