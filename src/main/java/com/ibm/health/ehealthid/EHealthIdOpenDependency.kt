package com.ibm.health.ehealthid

/**
 * Marks the dependency factories a host may call to assemble flows of its own; a caller opts in
 * explicitly.
 */
@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class EHealthIdOpenDependency
