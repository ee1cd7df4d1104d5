// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// an authenticator of this device (by AAID), whether the device supports it, and for which users
// it is registered.
package ch.nevis.mobile.sdk.api.localdata;

import java.util.Collections;
import java.util.Set;

public final class Authenticator {
    private final String aaid;
    private final boolean supportedByHardware;
    private final boolean supportedByOs;
    private final RegistrationInfo registration;

    public Authenticator(String aaid, boolean supportedByHardware, boolean supportedByOs, Set<String> usernames) {
        this.aaid = aaid;
        this.supportedByHardware = supportedByHardware;
        this.supportedByOs = supportedByOs;
        this.registration = new RegistrationInfo(usernames);
    }

    public String aaid() {
        return aaid;
    }

    public boolean isSupportedByHardware() {
        return supportedByHardware;
    }

    public boolean isSupportedByOs() {
        return supportedByOs;
    }

    public RegistrationInfo registration() {
        return registration;
    }

    public static final class RegistrationInfo {
        private final Set<String> usernames;

        RegistrationInfo(Set<String> usernames) {
            this.usernames = Collections.unmodifiableSet(usernames);
        }

        public boolean isRegistered(String username) {
            return usernames.contains(username);
        }
    }
}
