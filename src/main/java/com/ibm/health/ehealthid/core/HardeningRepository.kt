/*
 * Contract for one suspending device-hardening call that reports failure only by throwing.
 */
package com.ibm.health.ehealthid.core

interface HardeningRepository {
    /**
     *  @throws HardeningFailedException
     **/
    suspend fun hardenDevice()
}
