// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// what authorizes an operation at the server, and what a finished authentication hands back.
package ch.nevis.mobile.sdk.api.authorization;

import java.util.Collections;
import java.util.List;

public interface AuthorizationProvider {

    final class CookieAuthorizationProvider implements AuthorizationProvider {
        private final List<Cookie> cookies;

        private CookieAuthorizationProvider(List<Cookie> cookies) {
            this.cookies = Collections.unmodifiableList(cookies);
        }

        public static CookieAuthorizationProvider create(List<Cookie> cookies) {
            return new CookieAuthorizationProvider(cookies);
        }

        public List<Cookie> cookies() {
            return cookies;
        }
    }
}
