// Stand-in for an internal piece of the mobile authentication SDK of a sign-in service (proprietary,
// not served here; app/factory holds pieces of those internals):
// shows the system prompt for biometrics or the device credential, its outcome handed to the
// callback through BiometricAuthCallback.
package app.factory;

import android.content.Context;
import android.hardware.biometrics.BiometricManager.Authenticators;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

public final class OsCredentialPrompt {
    private OsCredentialPrompt() {
    }

    public static void show(Context context, String title, String description, String cancelText,
                            int allowedAuthenticators, AuthCallback callback) {
        CancellationSignal signal = new CancellationSignal();
        AuthSession session = new AuthSession(signal);
        BiometricPrompt.Builder builder = new BiometricPrompt.Builder(context)
                .setTitle(title)
                .setAllowedAuthenticators(allowedAuthenticators);
        if (description != null) builder.setDescription(description);
        if ((allowedAuthenticators & Authenticators.DEVICE_CREDENTIAL) == 0) {
            builder.setNegativeButton(cancelText, context.getMainExecutor(), (dialog, which) -> {
                callback.onCanceled();
                session.cancel();
            });
        }
        builder.build().authenticate(signal, context.getMainExecutor(), new BiometricAuthCallback(session, callback, null));
    }
}
