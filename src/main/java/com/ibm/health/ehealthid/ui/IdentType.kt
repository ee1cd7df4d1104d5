/*
 * Describes which identification a check concerns: a new one built from an identificator, or one
 * already running. Either case exposes its identification method the same way.
 */
package com.ibm.health.ehealthid.ui

import com.ibm.health.ehealthid.core.RunningIdent
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificationMethod
import com.ibm.health.ehealthid.core.authoption.EHealthIdIdentificator
import java.io.Serializable

sealed interface IdentType : Serializable {
    val identificationMethod: EHealthIdIdentificationMethod

    data class NewIdent(val identificator: EHealthIdIdentificator) : IdentType {
        override val identificationMethod: EHealthIdIdentificationMethod
            get() = identificator.identificationMethod
    }

    /**
     * Wraps an identification already in progress and reads its method from that ident.
     */
    data class Running(val ident: RunningIdent) : IdentType {
        override val identificationMethod: EHealthIdIdentificationMethod
            get() = ident.identificationMethod
    }
}
