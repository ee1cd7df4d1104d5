/*
 * Turns Android BiometricPrompt outcomes into calls on an AuthCallback and ends the related
 * AuthSession. Each event is logged first. Error and success events then check
 * AuthSession.isActive and stop there if the session is no longer active. Cancellations report
 * onCanceled and cancel the session. Other errors map to lockout, timeout or a status result and
 * then finish the session. Success hands back either a plain success or the unwrapped crypto
 * object before finishing, and the crypto object given at construction must be the same reference
 * the result carries.
 */
package app.factory;

import android.hardware.biometrics.BiometricPrompt;

import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    private final AuthSession session;
    private final AuthCallback callback;
    /**
     * Expected crypto object; when it is null, a matching null result takes the plain onSuccess
     * path.
     */
    private final BiometricPrompt.CryptoObject cryptoObject;

    BiometricAuthCallback(AuthSession session, AuthCallback callback, BiometricPrompt.CryptoObject cryptoObject) {
        this.session = session;
        this.callback = callback;
        this.cryptoObject = cryptoObject;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        String tag = AuthSession.tag();
        StringBuilder builder = new StringBuilder()
                .append(LookupStringsD.decode("",
                (short) (ShortKeyProviderE.value() ^ 0xffffe0e5))).append(errorCode);
        // The log text after the error code is shifted down by twice the key plus the code point's
        // index.
        short key = (short) (ConfigConstants.value() ^ 0x1cbf);
        int[] chars = new int[7];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars[index] = codec.fromValue(codec.toValue(codePoint) - (key + key + index));
            index++;
        }
        LogUtil.debug(tag, builder.append(new String(chars, 0, index)).append(errString).toString());
        super.onAuthenticationError(errorCode, errString);
        // Late errors for a session that has ended are only logged, so the callback is not
        // notified again.
        if (!AuthSession.isActive(session)) {
            LogUtil.debug(AuthSession.tag(), LookupStringsD.decode("", (short) (ShortKeyProviderA.value() ^ 0x6903), (short) (ShortKeyProviderA.value() ^ 0x75a4)));
            return;
        }

        // Both system and user cancellation count as a cancel, and the session is cancelled, not
        // finished.
        if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_CANCELED || errorCode == BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED) {
            callback.onCanceled();
            session.cancel();
        } else {
            if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT) {
                callback.onLockout();
            } else if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT_PERMANENT) {
                callback.onPermanentLockout();
            } else if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_TIMEOUT) {
                callback.onTimeout();
            } else if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_NO_BIOMETRICS) {
                // Missing enrolment maps to the user-not-enrolled status; any other code not
                // listed maps to access denied, each carrying the error text.
                callback.onError(StatusResultFactory.create(AuthenticatorStatusCode.UAF_CMD_STATUS_USER_NOT_ENROLLED, String.valueOf(errString)));
            } else {
                callback.onError(StatusResultFactory.create(AuthenticatorStatusCode.UAF_CMD_STATUS_ACCESS_DENIED, String.valueOf(errString)));
            }
            // Finishes the session after every error that is not a cancel, including lockout and
            // timeout.
            session.finish();
        }
    }

    @Override
    public void onAuthenticationFailed() {
        String tag = AuthSession.tag();
        Object[] args = new Object[0];
        short key = (short) (ShortKeyProviderE.value() ^ 0xffff800a);
        int[] chars = new int[22];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.toValue(codePoint);
            // The shift added to each code point is KEY[index mod length] XOR (2*key + index).
            chars[index] = codec.fromValue((KeyTable.KEY[index % KeyTable.KEY.length] ^ key + key + index) + value);
            index++;
        }
        LogUtil.debug(tag, new String(chars, 0, index), args);
        super.onAuthenticationFailed();
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        super.onAuthenticationHelp(helpCode, helpString);
        String tag = AuthSession.tag();
        StringBuilder builder = new StringBuilder()
                .append(LookupStringsE.decode("", (short) (ShortKeyProviderB.value() ^ 0x62e5),
                (short) (ShortKeyProviderB.value() ^ 0x4a4))).append(helpCode);
        short key = (short) (ShortKeyProviderB.value() ^ 0x2f39);
        short step = (short) (ShortKeyProviderB.value() ^ 0x7a57);
        int[] chars = new int[14];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.toValue(codePoint);
            // The shift grows per code point as KEY[index mod length] XOR (2*key + index*step).
            chars[index] = codec.fromValue((KeyTable.KEY[index % KeyTable.KEY.length] ^ key + key + index * step) + value);
            index++;
        }
        LogUtil.info(tag, builder.append(new String(chars, 0, index)).append(helpString).toString());
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        String tag = AuthSession.tag();
        Object[] args = new Object[0];
        LogUtil.debug(tag,
                LookupStringsC.decode("", (short) (ShortKeyProviderB.value() ^ 0x3fe), (short) (ShortKeyProviderB.value() ^ 0x6cec)), args);
        super.onAuthenticationSucceeded(result);
        // A success for a session that is no longer active is only logged.
        if (!AuthSession.isActive(session)) {
            String inactiveTag = AuthSession.tag();
            short key = (short) (ShortKeyProviderB.value() ^ 0x2a61);
            short offset = (short) (ShortKeyProviderB.value() ^ 0x5104);
            int[] chars = new int[56];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                chars[index] = codec.fromValue(key + index + codec.toValue(codePoint) + offset);
                index++;
            }
            LogUtil.debug(inactiveTag, new String(chars, 0, index));
            return;
        }
        final BiometricPrompt.CryptoObject resultCryptoObject = BiometricCryptoExtractor.m(result);
        // Reference comparison: a result whose crypto object differs from the one this callback
        // was built with throws IllegalStateException before any callback or session change.
        if (resultCryptoObject != cryptoObject) {
            throw new IllegalStateException();
        }
        if (resultCryptoObject == null) {
            callback.onSuccess();
        } else {
            // A crypto-backed success passes the unwrapped object on instead of calling onSuccess.
            callback.onCryptoSuccess(CryptoObjectUnwrapper.m(resultCryptoObject));
        }
        session.finish();
    }
}
