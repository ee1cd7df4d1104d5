// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// this device's name as the server shows it, and the id the device got at its first registration.
package ch.nevis.mobile.sdk.api.localdata;

public final class DeviceInformation {
    private final String name;
    private final String deviceId;
    private final String fcmRegistrationToken;

    public DeviceInformation(String name, String deviceId, String fcmRegistrationToken) {
        this.name = name;
        this.deviceId = deviceId;
        this.fcmRegistrationToken = fcmRegistrationToken;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String name() {
        return name;
    }

    public String deviceId() {
        return deviceId;
    }

    public String fcmRegistrationToken() {
        return fcmRegistrationToken;
    }

    public static final class Builder {
        private String name;

        private Builder() {
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public DeviceInformation build() {
            if (name == null || name.trim().isEmpty()) throw new IllegalStateException("name is missing");
            return new DeviceInformation(name, null, null);
        }
    }
}
