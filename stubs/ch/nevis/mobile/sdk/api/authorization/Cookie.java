// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// a cookie ("name=value") and the URL it belongs to.
package ch.nevis.mobile.sdk.api.authorization;

import java.net.URI;
import java.util.Objects;

public final class Cookie {
    private final URI url;
    private final String cookie;

    private Cookie(URI url, String cookie) {
        this.url = Objects.requireNonNull(url);
        this.cookie = Objects.requireNonNull(cookie);
    }

    public static Cookie create(URI url, String cookie) {
        return new Cookie(url, cookie);
    }

    public URI url() {
        return url;
    }

    @Override
    public String toString() {
        return cookie;
    }
}
