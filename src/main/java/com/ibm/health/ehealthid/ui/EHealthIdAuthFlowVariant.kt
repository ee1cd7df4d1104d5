package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.auth.NextActionMapper

/** Authorization flow abstraction. */
public sealed interface EHealthIdAuthFlowVariant<out T : Action> : AuthVariant {
    /** Next steps mapper. */
    public val mapper: NextActionMapper<T>

    /** Flag whether an already authenticated user should undergo ID verification. */
    override fun with(reIdent: Boolean): EHealthIdAuthFlowVariant<Action>

    /** Retrieve ID verification flag from previous actions. */
    public fun with(): EHealthIdAuthFlowVariant<Action> = with(reIdent)

    /** Extension of [EHealthIdAuthFlowVariant] for registrations. */
    public sealed interface Registration<out T : Action> :
        EHealthIdAuthFlowVariant<T>,
        AuthVariant.RegistrationVariant {
        // The narrowed return type keeps a re-flagged registration a Registration of the same
        // action type, while the inherited parameterless with() still returns the wider variant.
        override fun with(reIdent: Boolean): Registration<T>
    }
}
