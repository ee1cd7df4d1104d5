// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// asked for the password of a new password authenticator (no operation here offers one).
package ch.nevis.mobile.sdk.api.operation.password;

public interface PasswordEnroller {
}
