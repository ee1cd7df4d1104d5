/*
 * Answers one PIN registration event: selection uses Pin(true), enrollment submits the given PIN,
 * and valid credentials need nothing.
 */
package com.ibm.health.ehealthid.auth

internal fun processPinRegistrationEvent(
  event: PinRegistrationEvent,
  pin: String
) = when (event) {
  is AuthenticatorSelectorEvent -> FidoAuthRepository.process(event, Pin(true))
  is EnrollPinEvent -> event.handler.pin(pin.toCharArray())
  is OnPinEnrollerValidCredentialsProvidedEvent -> {}
}
