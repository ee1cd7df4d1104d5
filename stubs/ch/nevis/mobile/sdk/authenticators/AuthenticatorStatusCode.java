// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// the status codes an authenticator reports.
package ch.nevis.mobile.sdk.authenticators;

public enum AuthenticatorStatusCode {
    UAF_CMD_STATUS_USER_NOT_ENROLLED,
    UAF_CMD_STATUS_ACCESS_DENIED,
}
