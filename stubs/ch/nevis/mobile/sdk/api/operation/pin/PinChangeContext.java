// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// the context of a PIN change: the PIN authenticator's protection status.
package ch.nevis.mobile.sdk.api.operation.pin;

public interface PinChangeContext {
    PinAuthenticatorProtectionStatus authenticatorProtectionStatus();
}
