package com.ibm.health.ehealthid.ui

/**
 * Controls navigation when the users pin gets blocked while Device Registration.
 */
internal interface PinBlockedNavigatorForDeviceRegistration : PinBlockedNavigator
