// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// takes the AAID of the chosen authenticator.
package ch.nevis.mobile.sdk.api.operation.selection;

import ch.nevis.mobile.sdk.api.operation.CancelableHandler;

public interface AuthenticatorSelectionHandler extends CancelableHandler {
    void aaid(String aaid);
}
