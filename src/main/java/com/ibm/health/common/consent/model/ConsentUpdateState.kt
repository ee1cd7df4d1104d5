/*
 * Models whether a consent version needs renewal: fulfilled, required, or optional from a
 * validFrom time.
 */
package com.ibm.health.common.consent.model

import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.common.datetime.getLastUsedText
import com.ibm.health.common.utils.UiString
import java.io.Serializable

sealed class ConsentUpdateState(val version: String) : Serializable {
    class Fulfilled(version: String) : ConsentUpdateState(version)

    class Required(version: String) : ConsentUpdateState(version)

    class Optional(version: String, val validFrom: ZonedDateTime) : ConsentUpdateState(version) {
        /**
         * Recomputed on every read from validFrom using ConsentTextMode.validFromMode.
         */
        val hintText: UiString
            get() = validFrom.getLastUsedText(ConsentTextMode.validFromMode)
    }
}
