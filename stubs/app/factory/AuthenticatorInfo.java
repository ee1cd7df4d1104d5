// Stand-in for an internal piece of the mobile authentication SDK of a sign-in service (proprietary,
// not served here; app/factory holds pieces of those internals):
// an authenticator as the SDK stores it (its AAID).
package app.factory;

public final class AuthenticatorInfo {
    private final String aaid;

    public AuthenticatorInfo(String aaid) {
        this.aaid = aaid;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AuthenticatorInfo && aaid.equals(((AuthenticatorInfo) o).aaid);
    }

    @Override
    public int hashCode() {
        return aaid.hashCode();
    }
}
