// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// whether the PIN authenticator is open, had a wrong PIN last time, or is locked.
package ch.nevis.mobile.sdk.api.operation.pin;

public interface PinAuthenticatorProtectionStatus {

    final class Unlocked implements PinAuthenticatorProtectionStatus {
    }

    final class LastAttemptFailed implements PinAuthenticatorProtectionStatus {
        private final int remainingRetries;
        private final long coolDownTimeInSeconds;

        public LastAttemptFailed(int remainingRetries, long coolDownTimeInSeconds) {
            this.remainingRetries = remainingRetries;
            this.coolDownTimeInSeconds = coolDownTimeInSeconds;
        }

        public int remainingRetries() {
            return remainingRetries;
        }

        public long coolDownTimeInSeconds() {
            return coolDownTimeInSeconds;
        }
    }

    final class LockedOut implements PinAuthenticatorProtectionStatus {
    }
}
