// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// the session an authentication runs in.
package ch.nevis.mobile.sdk.api.authorization;

import java.util.Collections;
import java.util.List;

public interface SessionProvider {

    final class CookieSessionProvider implements SessionProvider {
        private final List<Cookie> cookies;

        private CookieSessionProvider(List<Cookie> cookies) {
            this.cookies = Collections.unmodifiableList(cookies);
        }

        public static CookieSessionProvider create(List<Cookie> cookies) {
            return new CookieSessionProvider(cookies);
        }

        public List<Cookie> cookies() {
            return cookies;
        }
    }
}
