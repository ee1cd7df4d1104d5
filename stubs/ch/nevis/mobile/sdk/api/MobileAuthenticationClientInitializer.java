// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// builds a client from an application and a configuration, reporting the client or an error.
package ch.nevis.mobile.sdk.api;

import android.app.Application;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class MobileAuthenticationClientInitializer {
    private Application application;
    private Configuration configuration;
    private Consumer<MobileAuthenticationClient> onSuccess;
    private Consumer<InitializationError> onError;

    private MobileAuthenticationClientInitializer() {
    }

    public static MobileAuthenticationClientInitializer initializer() {
        return new MobileAuthenticationClientInitializer();
    }

    public MobileAuthenticationClientInitializer application(Application application) {
        this.application = application;
        return this;
    }

    public MobileAuthenticationClientInitializer configuration(Configuration configuration) {
        this.configuration = configuration;
        return this;
    }

    public MobileAuthenticationClientInitializer onSuccess(Consumer<MobileAuthenticationClient> onSuccess) {
        this.onSuccess = onSuccess;
        return this;
    }

    public MobileAuthenticationClientInitializer onError(Consumer<InitializationError> onError) {
        this.onError = onError;
        return this;
    }

    public void execute() {
        String missing = application == null ? "application"
                : configuration == null ? "configuration"
                : configuration.baseUrl == null ? "baseUrl"
                : configuration.facetId == null || configuration.facetId.isEmpty() ? "facetId"
                : null;
        if (missing != null) {
            if (onError != null) onError.accept(new InitializationError("missing " + missing));
            return;
        }
        MobileAuthenticationClient client = new MobileAuthenticationClient(application, configuration);
        if (onSuccess != null) onSuccess.accept(client);
    }
}
