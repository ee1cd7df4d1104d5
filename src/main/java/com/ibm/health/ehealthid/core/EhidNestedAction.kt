/*
 * Marker for actions of nested methods, adding nothing to EhidCommonAction.
 */
package com.ibm.health.ehealthid.core

sealed interface EhidNestedAction : EhidCommonAction
