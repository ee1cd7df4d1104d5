// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// asked for the PIN of a new PIN authenticator.
package ch.nevis.mobile.sdk.api.operation.pin;

public interface PinEnroller {
    void enrollPin(PinEnrollmentContext context, PinEnrollmentHandler handler);

    void onValidCredentialsProvided();
}
