/*
 * Holds the effective, optional and required access rights, and can be serialized both by kotlinx
 * and by Java.
 */
package com.ibm.health.common.eid

import kotlinx.serialization.Serializable

@Serializable
data class EIDAccessRightsChat(
    val effective: List<EIDAccessRight>,
    val optional: List<EIDAccessRight>,
    val required: List<EIDAccessRight>
) : java.io.Serializable
