// Stand-in for an internal piece of the mobile authentication SDK of a sign-in service (proprietary,
// not served here; app/factory holds pieces of those internals):
// logs to the system log.
package app.factory;

import android.util.Log;

final class LogUtil {
    private LogUtil() {
    }

    static void debug(String tag, String message, Object... args) {
        Log.d(tag, args.length == 0 ? message : String.format(message, args));
    }

    static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
