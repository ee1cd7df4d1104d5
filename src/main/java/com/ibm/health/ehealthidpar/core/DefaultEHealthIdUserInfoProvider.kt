/*
 * Adapts the eHealth ID user info use case to the common UserInfoProvider contract, with refresh
 * handing off to the session delegate.
 */
package com.ibm.health.ehealthidpar.core

import com.ensody.reactivestate.derived
import com.ensody.reactivestate.get
import com.ibm.health.common.oidc.SessionDelegate
import com.ibm.health.common.utils.UserInfo
import com.ibm.health.common.utils.UserInfoProvider
import kotlinx.coroutines.flow.StateFlow

public class DefaultEHealthIdUserInfoProvider(
    private val userInfoUseCase: EHealthIdUserInfoUseCase,
    private val sessionDelegate: SessionDelegate,
) : UserInfoProvider() {

    /**
     * Recomputes whenever the use case's flow changes, and stays null while that flow holds null,
     * because the safe call skips toUserInfo.
     */
    override val userInfo: StateFlow<UserInfo?> =
        derived { get(userInfoUseCase.userInfo)?.toUserInfo() }

    override fun clearCache() {
        // No caching at the moment, nothing to clear
    }

    override suspend fun refresh() {
        sessionDelegate.refreshSession()
    }
}
