package com.ibm.health.ehealthid.ui.insurancenumber

import com.ibm.health.ehealthid.core.Action
import com.ibm.health.ehealthid.core.auth.NextActionMapper
import io.ktor.http.Url

/**
 * Represents the insurance number flows defined by the eHealthId SDK.
 */
public interface InsuranceNumberFlow {

    /**
     * Ask the user for his insurance number with an input and submits it to the given [registrationUrl].
     * An existing insurance number may be passed to be used for prefilling the input.
     *
     * @param registrationUrl the registration base [Url]
     * @param currentInsuranceNumber an optional insurance number used for prefilling the input
     * @return the next [Action]
     */
    @Throws(Throwable::class)
    public suspend fun <T : Action> askInsuranceNumber(
        registrationUrl: Url,
        currentInsuranceNumber: String?,
        nextActionMapper: NextActionMapper<T>,
    ): T
}
