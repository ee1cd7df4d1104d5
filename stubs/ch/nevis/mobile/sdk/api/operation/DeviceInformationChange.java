// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// changes this device's name and/or push token, once the device has its information.
package ch.nevis.mobile.sdk.api.operation;

import ch.nevis.mobile.sdk.api.operation.outofband.DeviceInformationChangeError;
import ch.nevis.mobile.sdk.api.util.Consumer;
import ch.nevis.mobile.sdk.internal.LocalStore;

public final class DeviceInformationChange {
    private final LocalStore store;
    private String name;
    private String fcmRegistrationToken;
    private Runnable onSuccess;
    private Consumer<DeviceInformationChangeError> onError;

    DeviceInformationChange(LocalStore store) {
        this.store = store;
    }

    public DeviceInformationChange name(String name) {
        this.name = name;
        return this;
    }

    public DeviceInformationChange fcmRegistrationToken(String token) {
        this.fcmRegistrationToken = token;
        return this;
    }

    public DeviceInformationChange onSuccess(Runnable onSuccess) {
        this.onSuccess = onSuccess;
        return this;
    }

    public DeviceInformationChange onError(Consumer<DeviceInformationChangeError> onError) {
        this.onError = onError;
        return this;
    }

    public void execute() {
        String[] current = store.deviceInformation();
        if (current == null) {
            if (onError != null) onError.accept(new DeviceInformationChangeError.NotFound());
            return;
        }
        store.setDeviceInformation(name != null ? name : current[0],
                fcmRegistrationToken != null ? fcmRegistrationToken : current[2]);
        if (onSuccess != null) onSuccess.run();
    }
}
