// Stand-in for an internal piece of the mobile authentication SDK of a sign-in service (proprietary,
// not served here; app/factory holds pieces of those internals):
// the crypto object a prompt's result carries.
package app.factory;

import android.hardware.biometrics.BiometricPrompt;

final class BiometricCryptoExtractor {
    private BiometricCryptoExtractor() {
    }

    static BiometricPrompt.CryptoObject m(BiometricPrompt.AuthenticationResult result) {
        return result.getCryptoObject();
    }
}
