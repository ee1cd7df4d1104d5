// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// the error of an authentication, with the session it ran in.
package ch.nevis.mobile.sdk.api.operation;

import ch.nevis.mobile.sdk.api.authorization.SessionProvider;

public interface AuthenticationError extends OperationError {
    SessionProvider sessionProvider();
}
