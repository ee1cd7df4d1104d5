// Stand-in for an internal piece of the mobile authentication SDK of a sign-in service (proprietary,
// not served here; app/factory holds pieces of those internals):
// one system credential prompt: active until it is finished or cancelled; cancelling also
// cancels the prompt's signal.
package app.factory;

import android.os.CancellationSignal;

public final class AuthSession {
    private final CancellationSignal signal;
    private boolean active = true;

    AuthSession(CancellationSignal signal) {
        this.signal = signal;
    }

    static String tag() {
        return "AuthSession";
    }

    static boolean isActive(AuthSession session) {
        return session != null && session.active;
    }

    void cancel() {
        active = false;
        signal.cancel();
    }

    void finish() {
        active = false;
    }
}
