// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// the client: its operations and the data it keeps on this device. Every client of one
// application shares that data (see internal/LocalStore).
package ch.nevis.mobile.sdk.api;

import android.app.Application;

import ch.nevis.mobile.sdk.api.localdata.LocalData;
import ch.nevis.mobile.sdk.api.operation.Operations;
import ch.nevis.mobile.sdk.internal.LocalStore;

public final class MobileAuthenticationClient {
    private final LocalStore store;

    MobileAuthenticationClient(Application application, Configuration configuration) {
        this.store = LocalStore.of(application);
    }

    public Operations operations() {
        return new Operations(store);
    }

    public LocalData localData() {
        return new LocalData(store);
    }
}
