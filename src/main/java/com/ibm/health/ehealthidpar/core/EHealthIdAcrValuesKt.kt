/*
 * Converts ACR values into an OIDC claim, passing essential and values unchanged.
 */
package com.ibm.health.ehealthidpar.core

import com.ibm.health.common.oidc.OidcClaim

public fun EHealthIdAcrValues.asClaims(): OidcClaim =
    OidcClaim(
        essential,
        values
    )
