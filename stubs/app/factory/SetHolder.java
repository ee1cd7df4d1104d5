// Stand-in for an internal piece of the mobile authentication SDK of a sign-in service (proprietary,
// not served here; app/factory holds pieces of those internals):
// the value class behind AuthenticatorSet: holds the set, equal by it.
package app.factory;

import java.util.Set;

abstract class SetHolder extends AuthenticatorSet {
    private final Set<AuthenticatorInfo> authenticatorInfoSet;

    SetHolder(Set<AuthenticatorInfo> authenticatorInfoSet) {
        this.authenticatorInfoSet = authenticatorInfoSet;
    }

    @Override
    public Set<AuthenticatorInfo> authenticatorInfoSet() {
        return authenticatorInfoSet;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AuthenticatorSet
                && java.util.Objects.equals(authenticatorInfoSet, ((AuthenticatorSet) o).authenticatorInfoSet());
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(authenticatorInfoSet);
    }
}
