/*
 * Reports itself outdated while its StateFlow holds null; getCurrentUserInfo then calls refresh
 * once and throws IllegalStateException if the value is still null.
 */
package com.ibm.health.common.utils

import kotlinx.coroutines.flow.StateFlow

abstract class UserInfoProvider : MutexRefreshable() {

    abstract val userInfo: StateFlow<UserInfo?>

    override val outdated: Set<Refreshable>
        get() = setOfNotNull(if (userInfo.value == null) this else null)

    suspend fun getCurrentUserInfo(): UserInfo {
        if (outdated.isNotEmpty()) {
            refresh()
        }
        return userInfo.value ?: error("UserInfo missing after refresh")
    }
}
