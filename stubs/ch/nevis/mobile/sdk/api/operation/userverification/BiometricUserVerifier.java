// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// asked to verify the user with the system's credentials.
package ch.nevis.mobile.sdk.api.operation.userverification;

public interface BiometricUserVerifier {
    void verifyBiometric(BiometricUserVerificationContext context, BiometricUserVerificationHandler handler);

    void onValidCredentialsProvided();
}
