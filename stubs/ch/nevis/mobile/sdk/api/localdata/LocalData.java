// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// the authenticators and device information kept on this device.
package ch.nevis.mobile.sdk.api.localdata;

import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.internal.LocalStore;

import java.util.LinkedHashSet;
import java.util.Set;

public final class LocalData {
    private final LocalStore store;

    public LocalData(LocalStore store) {
        this.store = store;
    }

    /** Every authenticator of the device, with the users registered for it. */
    public Set<Authenticator> authenticators() {
        Set<Authenticator> result = new LinkedHashSet<>();
        for (String aaid : LocalStore.AAIDS) {
            result.add(new Authenticator(aaid, store.isSupportedByHardware(aaid), store.isSupportedByOs(aaid),
                    store.usernames(aaid)));
        }
        return result;
    }

    public void deleteAuthenticator(String username, String aaid) {
        store.deregister(aaid, username);
    }

    public Optional<DeviceInformation> deviceInformation() {
        String[] info = store.deviceInformation();
        return info == null ? Optional.empty() : Optional.of(new DeviceInformation(info[0], info[1], info[2]));
    }
}
