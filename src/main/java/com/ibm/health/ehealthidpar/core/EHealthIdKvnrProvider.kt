/*
 * Reads the KVNR from the current user info snapshot, throwing IllegalStateException "KVNR
 * missing" when the info or its KVNR is null.
 */
package com.ibm.health.ehealthidpar.core

import com.ibm.health.common.utils.KvnrProvider

internal class EHealthIdKvnrProvider(
    private val userInfoUseCase: EHealthIdUserInfoUseCase,
) : KvnrProvider {
    override suspend fun getKvnr(): String =
        checkNotNull(userInfoUseCase.userInfo.value?.kvnr) { "KVNR missing" }
}
