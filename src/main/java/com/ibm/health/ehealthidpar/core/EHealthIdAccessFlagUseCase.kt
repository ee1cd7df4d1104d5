/*
 * Contract exposing a state flow of named boolean flags, which may be null.
 */
package com.ibm.health.ehealthidpar.core

import kotlinx.coroutines.flow.StateFlow

public abstract class EHealthIdAccessFlagUseCase {
    public abstract val accessFlags: StateFlow<Map<String, Boolean>?>
}
