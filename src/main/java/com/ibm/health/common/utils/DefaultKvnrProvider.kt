/*
 * Reads the KVNR from the current user info and throws IllegalStateException when it is null.
 */
package com.ibm.health.common.utils

public class DefaultKvnrProvider(
    private val userInfoProvider: UserInfoProvider,
) : KvnrProvider {

    override suspend fun getKvnr(): String = userInfoProvider.getCurrentUserInfo().kvnr
        ?: error("No KVNR found")
}
