// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// the client: its operations and the data it keeps on this device. Every client of one
// application shares that data (see internal/LocalStore). A device's name is kept by the server too:
// a change of it goes to the server's dispatch targets (baseUrl + dispatchTargetResourcePath).
package ch.nevis.mobile.sdk.api;

import android.app.Application;

import ch.nevis.mobile.sdk.api.localdata.LocalData;
import ch.nevis.mobile.sdk.api.operation.Operations;
import ch.nevis.mobile.sdk.internal.LocalStore;

public final class MobileAuthenticationClient {
    private final LocalStore store;
    private final String dispatchTargets;

    MobileAuthenticationClient(Application application, Configuration configuration) {
        this.store = LocalStore.of(application);
        this.dispatchTargets = configuration.baseUrl + configuration.dispatchTargetResourcePath;
    }

    public Operations operations() {
        return new Operations(store, dispatchTargets);
    }

    public LocalData localData() {
        return new LocalData(store);
    }
}
