// Stand-in for an internal piece of the mobile authentication SDK of a sign-in service (proprietary,
// not served here; app/factory holds pieces of those internals):
// the signature a crypto object wraps.
package app.factory;

import android.hardware.biometrics.BiometricPrompt;

import java.security.Signature;

final class CryptoObjectUnwrapper {
    private CryptoObjectUnwrapper() {
    }

    static Signature m(BiometricPrompt.CryptoObject cryptoObject) {
        return cryptoObject.getSignature();
    }
}
