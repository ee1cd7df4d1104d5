/*
 * Supplies the TC token URL as a string through a suspending call.
 */
package com.ibm.health.common.eid

interface TcTokenUrlProvider {
    suspend fun getTcTokenUrl(): String
}
