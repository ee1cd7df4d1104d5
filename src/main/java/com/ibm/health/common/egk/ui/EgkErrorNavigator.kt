/*
 * eGK-specific error navigator type that adds nothing to ErrorPresentationNavigator.
 */
package com.ibm.health.common.egk.ui

import com.ibm.health.common.ui.navigation.ErrorPresentationNavigator

interface EgkErrorNavigator : ErrorPresentationNavigator
