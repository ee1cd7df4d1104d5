// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// the authenticators offered for a selection, the user it is for, and which AAIDs the policy allows.
package ch.nevis.mobile.sdk.api.operation.selection;

import ch.nevis.mobile.sdk.api.localdata.Authenticator;

import java.util.Set;

public interface AuthenticatorSelectionContext {
    Set<Authenticator> authenticators();

    Account account();

    boolean isPolicyCompliant(String aaid);

    interface Account {
        String username();
    }
}
