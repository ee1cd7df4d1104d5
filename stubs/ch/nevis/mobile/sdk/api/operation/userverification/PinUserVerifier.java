// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// asked for the PIN that verifies the user.
package ch.nevis.mobile.sdk.api.operation.userverification;

public interface PinUserVerifier {
    void verifyPin(PinUserVerificationContext context, PinUserVerificationHandler handler);

    void onValidCredentialsProvided();
}
