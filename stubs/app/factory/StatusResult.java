// Stand-in for an internal piece of the mobile authentication SDK of a sign-in service (proprietary,
// not served here; app/factory holds pieces of those internals):
// an authenticator's status code and message.
package app.factory;

import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

public final class StatusResult {
    private final AuthenticatorStatusCode code;
    private final String message;

    StatusResult(AuthenticatorStatusCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public AuthenticatorStatusCode code() {
        return code;
    }

    public String message() {
        return message;
    }
}
