/*
 * Sealed action type usable as a user-registration, device-registration and login action alike.
 */
package com.ibm.health.ehealthid.core

sealed interface EhidCommonAction : UserRegistrationAction, DeviceRegistrationAction, LoginAction
