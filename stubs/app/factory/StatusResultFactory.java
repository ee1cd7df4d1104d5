// Stand-in for an internal piece of the mobile authentication SDK of a sign-in service (proprietary,
// not served here; app/factory holds pieces of those internals):
// makes status results.
package app.factory;

import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

final class StatusResultFactory {
    private StatusResultFactory() {
    }

    static StatusResult create(AuthenticatorStatusCode code, String message) {
        return new StatusResult(code, message);
    }
}
