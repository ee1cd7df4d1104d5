// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// asked which authenticator an operation uses.
package ch.nevis.mobile.sdk.api.operation.selection;

public interface AuthenticatorSelector {
    void selectAuthenticator(AuthenticatorSelectionContext context, AuthenticatorSelectionHandler handler);
}
