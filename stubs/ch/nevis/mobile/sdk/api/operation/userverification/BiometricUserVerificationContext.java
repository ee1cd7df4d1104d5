// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// the context of a verification with the system's credentials.
package ch.nevis.mobile.sdk.api.operation.userverification;

public interface BiometricUserVerificationContext {
}
