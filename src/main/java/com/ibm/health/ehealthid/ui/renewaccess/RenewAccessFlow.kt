/*
 * Entry points for renewing access; overloads without isClosable default it to true, and the
 * variant taking a ParProvider and user ID returns a String.
 */
package com.ibm.health.ehealthid.ui.renewaccess

import com.ibm.health.ehealthid.core.ParProvider

interface RenewAccessFlow {
    suspend fun renewAccess() = renewAccess(isClosable = true)
    suspend fun renewAccess(isClosable: Boolean)
    suspend fun renewAccess(parProvider: ParProvider, userId: String) =
        renewAccess(parProvider = parProvider, userId = userId, isClosable = true)

    suspend fun renewAccess(parProvider: ParProvider, userId: String, isClosable: Boolean = true): String
}
