/*
 * Pairs an AusweisApp2 SDK instance with a session identifier string.
 */
package com.ibm.health.common.eid

import com.governikus.ausweisapp2.IAusweisApp2Sdk

internal data class SdkSession(
    val sdk: IAusweisApp2Sdk,
    val sessionId: String
)
