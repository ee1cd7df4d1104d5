/*
 * Contract for ACR levels: the levels after a given one, a high-to-low ordering and
 * re-authentication values.
 */
package com.ibm.health.ehealthidpar.core

interface AcrLevelManager {

    fun getNextLevels(currentAcrLevel: EHealthIdAcrLevel?): List<EHealthIdAcrLevel>

    fun acrLevelsFromHighToLow(): List<EHealthIdAcrLevel>

    val nextAcrLevels: List<EHealthIdAcrLevel>

    val acrLevelsForReAuth: EHealthIdAcrValues
}
