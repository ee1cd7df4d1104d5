package com.ibm.health.ehealthid.ui

/**
 * Controls navigation when the users pin gets blocked while User Registration.
 */
internal interface PinBlockedNavigatorForUserRegistration : PinBlockedNavigator
