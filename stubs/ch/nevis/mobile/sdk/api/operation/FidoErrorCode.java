// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// the error codes an operation reports.
package ch.nevis.mobile.sdk.api.operation;

public enum FidoErrorCode {
    UNKNOWN,
    USER_CANCELED,
    USER_NOT_RESPONSIVE,
    USER_LOCKOUT,
    USER_NOT_ENROLLED,
    NO_SUITABLE_AUTHENTICATOR,
    AUTHENTICATOR_ACCESS_DENIED,
    INSUFFICIENT_AUTHENTICATOR_RESOURCES,
    KEY_DISAPPEARED_PERMANENTLY,
    UNTRUSTED_FACET_ID,
}
