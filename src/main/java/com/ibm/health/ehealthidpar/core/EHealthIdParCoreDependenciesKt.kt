package com.ibm.health.ehealthidpar.core

/**
 * Core dependencies of this module
 */
internal val eHealthIdParCoreDeps: EHealthIdParCoreDependencies = EHealthIdParCoreDependencies()
