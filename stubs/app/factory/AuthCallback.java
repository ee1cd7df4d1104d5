// Stand-in for an internal piece of the mobile authentication SDK of a sign-in service (proprietary,
// not served here; app/factory holds pieces of those internals):
// what a system credential prompt ends in.
package app.factory;

import java.security.Signature;

public interface AuthCallback {
    void onSuccess();

    void onCryptoSuccess(Signature signature);

    void onCanceled();

    void onLockout();

    void onPermanentLockout();

    void onTimeout();

    void onError(StatusResult result);
}
