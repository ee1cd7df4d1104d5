/*
 * Models the identification method chosen for an eHealth ID as a sealed hierarchy whose cases may
 * carry optional method details, and tags each instance with its matching
 * EHealthIdIdentificationMethod. Nect and PostIdent share the AsyncIdentificator branch, so one
 * type check covers both.
 */
package com.ibm.health.ehealthid.core.authoption

import com.ibm.health.ehealthid.core.FourFieldsData
import com.ibm.health.ehealthid.core.MethodDetails
import java.io.Serializable

sealed class EHealthIdIdentificator : Serializable {

    /**
     * Set in the base constructor, where this is already the concrete subclass; the when is
     * exhaustive over the sealed cases, so a new subclass needs a new branch to compile.
     */
    val identificationMethod: EHealthIdIdentificationMethod = when (this) {
        is ALVI -> EHealthIdIdentificationMethod.ALVI
        is EGK -> EHealthIdIdentificationMethod.EGK
        is EID -> EHealthIdIdentificationMethod.EID
        is FAKE -> EHealthIdIdentificationMethod.FAKE
        is FourFields -> EHealthIdIdentificationMethod.FourFields
        is Nect -> EHealthIdIdentificationMethod.Nect
        is PostIdent -> EHealthIdIdentificationMethod.PostIdent
        is TAN -> EHealthIdIdentificationMethod.TAN
        is EmailWithOtp -> EHealthIdIdentificationMethod.EmailWithOtp
    }

    data object FAKE : EHealthIdIdentificator()

    data object ALVI : EHealthIdIdentificator()

    data class TAN(val details: MethodDetails.TanDetails? = null) : EHealthIdIdentificator()

    data class FourFields(val details: FourFieldsData? = null) : EHealthIdIdentificator()

    sealed class AsyncIdentificator : EHealthIdIdentificator()

    data object Nect : AsyncIdentificator()

    data object PostIdent : AsyncIdentificator()

    data object EGK : EHealthIdIdentificator()

    data class EID(val details: MethodDetails.EidDetails? = null) : EHealthIdIdentificator()

    data object EmailWithOtp : EHealthIdIdentificator()
}
