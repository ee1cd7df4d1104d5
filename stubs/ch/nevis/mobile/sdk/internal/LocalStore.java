// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// what the client keeps on this device, in the application's private preferences: which
// authenticator is registered for which user, each user's PIN (salted SHA-256) and failed PIN
// attempts, and this device's information. Registration and authentication are checked here on
// the device; no request goes to the server.
package ch.nevis.mobile.sdk.internal;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public final class LocalStore {
    public static final String PIN = "F1D0#0001";
    public static final String FINGERPRINT = "F1D0#0002";
    public static final String BIOMETRIC = "F1D0#0003";
    public static final String DEVICE_PASSCODE = "F1D0#0004";
    public static final String[] AAIDS = {PIN, FINGERPRINT, BIOMETRIC, DEVICE_PASSCODE};
    /** Wrong PINs in a row after which the PIN authenticator is locked. */
    public static final int MAX_PIN_ATTEMPTS = 3;

    private static final String REGISTRATIONS = "registrations";
    private static final String DEVICE_NAME = "device.name";
    private static final String DEVICE_ID = "device.id";
    private static final String DEVICE_FCM_TOKEN = "device.fcmToken";

    public final Context context;
    private final SharedPreferences prefs;

    private LocalStore(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("mobile_authentication_standin", Context.MODE_PRIVATE);
    }

    public static LocalStore of(Context context) {
        return new LocalStore(context.getApplicationContext());
    }

    // Authenticators

    /** The fingerprint-only authenticator has no path here: fingerprints go through the biometric one. */
    public boolean isSupportedByHardware(String aaid) {
        switch (aaid) {
            case PIN:
            case DEVICE_PASSCODE:
                return true;
            case BIOMETRIC:
                return biometricStatus() != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
                        && biometricStatus() != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE;
            default:
                return false;
        }
    }

    public boolean isSupportedByOs(String aaid) {
        switch (aaid) {
            case PIN:
                return true;
            case BIOMETRIC:
                return biometricStatus() == BiometricManager.BIOMETRIC_SUCCESS;
            case DEVICE_PASSCODE:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                        && context.getSystemService(KeyguardManager.class).isDeviceSecure();
            default:
                return false;
        }
    }

    public boolean isUsable(String aaid) {
        return isSupportedByHardware(aaid) && isSupportedByOs(aaid);
    }

    private int biometricStatus() {
        BiometricManager manager = context.getSystemService(BiometricManager.class);
        if (manager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
        }
        return manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
    }

    // Registrations

    public synchronized boolean isRegistered(String aaid, String username) {
        return prefs.getStringSet(REGISTRATIONS, new HashSet<>()).contains(aaid + "|" + username);
    }

    /** The users the authenticator is registered for. */
    public synchronized Set<String> usernames(String aaid) {
        Set<String> usernames = new LinkedHashSet<>();
        for (String entry : prefs.getStringSet(REGISTRATIONS, new HashSet<>())) {
            if (entry.startsWith(aaid + "|")) usernames.add(entry.substring(aaid.length() + 1));
        }
        return usernames;
    }

    public synchronized void register(String aaid, String username) {
        Set<String> all = new HashSet<>(prefs.getStringSet(REGISTRATIONS, new HashSet<>()));
        all.add(aaid + "|" + username);
        prefs.edit().putStringSet(REGISTRATIONS, all).apply();
    }

    /** Also forgets the user's PIN when the PIN authenticator goes. */
    public synchronized void deregister(String aaid, String username) {
        Set<String> all = new HashSet<>(prefs.getStringSet(REGISTRATIONS, new HashSet<>()));
        all.remove(aaid + "|" + username);
        SharedPreferences.Editor editor = prefs.edit().putStringSet(REGISTRATIONS, all);
        if (PIN.equals(aaid)) editor.remove("pin." + username).remove("pinFailures." + username);
        editor.apply();
    }

    // PIN

    public synchronized void enrollPin(String username, char[] pin) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        prefs.edit()
                .putString("pin." + username, encode(salt) + ":" + encode(hash(salt, pin)))
                .putInt("pinFailures." + username, 0)
                .apply();
    }

    /** Checks the PIN, counting a wrong one; a locked PIN authenticator accepts none. */
    public synchronized boolean checkPin(String username, char[] pin) {
        String stored = prefs.getString("pin." + username, null);
        if (stored == null || remainingPinAttempts(username) == 0) return false;
        byte[] salt = decode(stored.substring(0, stored.indexOf(':')));
        byte[] expected = decode(stored.substring(stored.indexOf(':') + 1));
        boolean ok = MessageDigest.isEqual(expected, hash(salt, pin));
        prefs.edit().putInt("pinFailures." + username, ok ? 0 : failedPinAttempts(username) + 1).apply();
        return ok;
    }

    public synchronized int failedPinAttempts(String username) {
        return prefs.getInt("pinFailures." + username, 0);
    }

    public int remainingPinAttempts(String username) {
        return Math.max(0, MAX_PIN_ATTEMPTS - failedPinAttempts(username));
    }

    private static byte[] hash(byte[] salt, char[] pin) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt);
            return digest.digest(new String(pin).getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    private static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    // Device information: {name, deviceId, fcmToken}, or null before the first registration with it

    public synchronized String[] deviceInformation() {
        String id = prefs.getString(DEVICE_ID, null);
        if (id == null) return null;
        return new String[] {prefs.getString(DEVICE_NAME, null), id, prefs.getString(DEVICE_FCM_TOKEN, null)};
    }

    /** Keeps the device id once one was given out. */
    public synchronized void setDeviceInformation(String name, String fcmToken) {
        String id = prefs.getString(DEVICE_ID, null);
        prefs.edit()
                .putString(DEVICE_ID, id != null ? id : UUID.randomUUID().toString())
                .putString(DEVICE_NAME, name)
                .putString(DEVICE_FCM_TOKEN, fcmToken)
                .apply();
    }
}
