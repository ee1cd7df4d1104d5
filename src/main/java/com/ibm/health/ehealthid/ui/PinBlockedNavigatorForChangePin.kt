package com.ibm.health.ehealthid.ui

/**
 * Controls navigation when the users pin gets blocked while changing Pin.
 */
internal interface PinBlockedNavigatorForChangePin : PinBlockedNavigator
