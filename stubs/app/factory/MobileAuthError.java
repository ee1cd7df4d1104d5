// Stand-in for an internal piece of the mobile authentication SDK of a sign-in service (proprietary,
// not served here; app/factory holds pieces of those internals):
// the SDK's error value: a description and maybe a cause.
package app.factory;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;

abstract class MobileAuthError implements MobileAuthenticationClientError {
}
