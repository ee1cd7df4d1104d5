/*
 * Adds no members to ConsentNavigator, only a distinct internal type.
 */
package com.ibm.health.ehealthid.ui.consents

internal interface ConsentUpdateNavigator : ConsentNavigator
