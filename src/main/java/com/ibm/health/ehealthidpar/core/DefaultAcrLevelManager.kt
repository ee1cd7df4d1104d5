/*
 * Chooses the ACR levels to offer for login, step-up and re-authentication. Current ACR and AMR
 * values are read from the auth state repository on each property access. Every result passes
 * through filterLevels, which drops non-gematik levels unless isPkv is set. The result is then
 * sorted in reverse enum declaration order.
 */
package com.ibm.health.ehealthidpar.core

class DefaultAcrLevelManager(
    private val isPkv: Boolean,
    private val authStateRepo: AuthStateRepository,
) : AcrLevelManager {

    override fun acrLevelsFromHighToLow(): List<EHealthIdAcrLevel> {
        return filterLevels(EHealthIdAcrLevel.entries).sortedDescending()
    }

    /**
     * Recomputed on every read from the repository's current ACR level and AMR list.
     */
    override val acrLevelsForReAuth: EHealthIdAcrValues
        get() = EHealthIdAcrValues.fromAcrLevels(
            true,
            getAcrLevelsForReAuth(
                authStateRepo.getCurrentAcrLevel().value,
                authStateRepo.getCurrentAmr().value
            )
        )

    override val nextAcrLevels: List<EHealthIdAcrLevel>
        get() = getNextLevels(authStateRepo.getCurrentAcrLevel().value)

    override fun getNextLevels(currentAcrLevel: EHealthIdAcrLevel?): List<EHealthIdAcrLevel> {
        // A null current level offers all levels; otherwise only those declared after it are
        // offered.
        return filterLevels(
            currentAcrLevel?.let {
                // For example, if the current level is at index 1 of four entries, subList(2, 4)
                // keeps the last two; the last entry yields an empty list.
                EHealthIdAcrLevel.entries.subList(EHealthIdAcrLevel.entries.indexOf(it) + 1, EHealthIdAcrLevel.entries.size)
            } ?: EHealthIdAcrLevel.entries
        ).sortedDescending()
    }

    private fun getAcrLevelsForReAuth(currentAcrLevel: EHealthIdAcrLevel?, currentArmValues: List<AmrAuth>): List<EHealthIdAcrLevel> {
        // PKV levels re-authenticate only at themselves; either gematik level offers both gematik
        // levels; a null level offers every level.
        val levels = currentAcrLevel?.let {
            when (it) {
                EHealthIdAcrLevel.PKV_LOA_LOW -> listOf(EHealthIdAcrLevel.PKV_LOA_LOW)
                EHealthIdAcrLevel.PKV_LOA_SUBSTANTIAL -> listOf(EHealthIdAcrLevel.PKV_LOA_SUBSTANTIAL)
                EHealthIdAcrLevel.GEMATIK_LOA_HIGH -> listOf(EHealthIdAcrLevel.GEMATIK_LOA_HIGH, EHealthIdAcrLevel.GEMATIK_LOA_SUBSTANTIAL)
                EHealthIdAcrLevel.GEMATIK_LOA_SUBSTANTIAL -> if (currentArmValues.contains(AmrAuth.MEW)) {
                    listOf(EHealthIdAcrLevel.GEMATIK_LOA_HIGH, EHealthIdAcrLevel.GEMATIK_LOA_SUBSTANTIAL)
                } else {
                    listOf(EHealthIdAcrLevel.GEMATIK_LOA_SUBSTANTIAL, EHealthIdAcrLevel.GEMATIK_LOA_HIGH)
                }
            }
        } ?: EHealthIdAcrLevel.entries
        return filterLevels(levels).sortedDescending()
    }

    // Without PKV only the gematik levels are allowed.
    private fun filterLevels(levels: List<EHealthIdAcrLevel>): List<EHealthIdAcrLevel> {
        val filteredLevels = mutableListOf<EHealthIdAcrLevel>()
        for (level in levels) {
            // Keeps input order, and with isPkv set every level passes.
            if (isPkv || level in gematikLevels) {
                filteredLevels.add(level)
            }
        }
        return filteredLevels
    }

    companion object {
        val gematikLevels = listOf(EHealthIdAcrLevel.GEMATIK_LOA_HIGH, EHealthIdAcrLevel.GEMATIK_LOA_SUBSTANTIAL)
    }
}
