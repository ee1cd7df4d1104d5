/*
 * Holds an insurant id with its EgkPerson; equality compares both values.
 */
package com.ibm.health.common.egk

data class EgkInsurant(
    val insurantId: String,
    val person: EgkPerson
)
