// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// the client's settings: the server's base URL, the request/response paths of each operation,
// the facet id and timeouts. The stand-in keeps its data on the device and sends no request but a
// device's new name (to the dispatch targets), so the other paths are only kept.
package ch.nevis.mobile.sdk.api;

import android.content.pm.PackageInfo;

import java.net.URI;

public final class Configuration {
    final PackageInfo packageInfo;
    final URI baseUrl;
    final String facetId;
    final String registrationRequestPath;
    final String registrationResponsePath;
    final String authenticationRequestPath;
    final String authenticationResponsePath;
    final String deregistrationRequestPath;
    final String dispatchTargetResourcePath;
    final long authenticationRetryIntervalInSeconds;
    final long userInteractionTimeoutInSeconds;

    private Configuration(Builder b) {
        packageInfo = b.packageInfo;
        baseUrl = b.baseUrl;
        facetId = b.facetId;
        registrationRequestPath = b.registrationRequestPath;
        registrationResponsePath = b.registrationResponsePath;
        authenticationRequestPath = b.authenticationRequestPath;
        authenticationResponsePath = b.authenticationResponsePath;
        deregistrationRequestPath = b.deregistrationRequestPath;
        dispatchTargetResourcePath = b.dispatchTargetResourcePath;
        authenticationRetryIntervalInSeconds = b.authenticationRetryIntervalInSeconds;
        userInteractionTimeoutInSeconds = b.userInteractionTimeoutInSeconds;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private PackageInfo packageInfo;
        private URI baseUrl;
        private String facetId;
        private String registrationRequestPath;
        private String registrationResponsePath;
        private String authenticationRequestPath;
        private String authenticationResponsePath;
        private String deregistrationRequestPath;
        private String dispatchTargetResourcePath;
        private long authenticationRetryIntervalInSeconds;
        private long userInteractionTimeoutInSeconds;

        private Builder() {
        }

        public Builder packageInfo(PackageInfo packageInfo) {
            this.packageInfo = packageInfo;
            return this;
        }

        public Builder baseUrl(URI baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder facetId(String facetId) {
            this.facetId = facetId;
            return this;
        }

        public Builder registrationRequestPath(String path) {
            this.registrationRequestPath = path;
            return this;
        }

        public Builder registrationResponsePath(String path) {
            this.registrationResponsePath = path;
            return this;
        }

        public Builder authenticationRequestPath(String path) {
            this.authenticationRequestPath = path;
            return this;
        }

        public Builder authenticationResponsePath(String path) {
            this.authenticationResponsePath = path;
            return this;
        }

        public Builder deregistrationRequestPath(String path) {
            this.deregistrationRequestPath = path;
            return this;
        }

        public Builder dispatchTargetResourcePath(String path) {
            this.dispatchTargetResourcePath = path;
            return this;
        }

        public Builder authenticationRetryIntervalInSeconds(long seconds) {
            this.authenticationRetryIntervalInSeconds = seconds;
            return this;
        }

        public Builder userInteractionTimeoutInSeconds(long seconds) {
            this.userInteractionTimeoutInSeconds = seconds;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
