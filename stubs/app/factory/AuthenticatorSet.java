// Stand-in for an internal piece of the mobile authentication SDK of a sign-in service (proprietary,
// not served here; app/factory holds pieces of those internals):
// a stored set of authenticators.
package app.factory;

import java.util.Set;

public abstract class AuthenticatorSet {
    public abstract Set<AuthenticatorInfo> authenticatorInfoSet();
}
