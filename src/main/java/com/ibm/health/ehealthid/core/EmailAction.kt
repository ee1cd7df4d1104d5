package com.ibm.health.ehealthid.core

/**
 * All actions allowed by the nested Email method.
 */
sealed interface EmailAction : EhidNestedAction, ChangeEmailAction
