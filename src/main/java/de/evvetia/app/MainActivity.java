package de.evvetia.app;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.getcapacitor.BridgeActivity;

import java.util.Arrays;

/**
 * Asks for the runtime permissions one at a time, then resets the web bridge.
 */
public class MainActivity extends BridgeActivity {

    private static final int PERMISSION_REQUEST_CODE = 55;

    /**
     * The prompts appear in this order, with only one request open at a time.
     */
    private String permissions[] = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS};

    private Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so it can be handed to the bridge once the permission chain ends.
        this.savedInstanceState = savedInstanceState;

        requestPermission(0);
    }

    /**
     * Each prompt's answer arrives in onRequestPermissionsResult, which continues with the next
     * index. An index past the end ends the chain.
     */
    private void requestPermission(int permissionIndex) {
        if (permissionIndex < permissions.length) {
            String expectedPermission = permissions[permissionIndex];
            int permissionCallbackResult = ActivityCompat.checkSelfPermission(this, expectedPermission);

            if (permissionCallbackResult == PackageManager.PERMISSION_GRANTED) {
                requestPermission(permissionIndex + 1);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{expectedPermission}, PERMISSION_REQUEST_CODE);
            }
        } else {
            // The bridge was already started by super.onCreate, so it is reset once the chain is
            // done.
            this.bridge.reset();
            this.bridge.saveInstanceState(this.savedInstanceState);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Empty arrays are a cancellation, which is also what a request gets at once while another
        // is still open (whose answer comes later), so they ask nothing again.
        if (requestCode == PERMISSION_REQUEST_CODE && permissions.length > 0) {
            String permission = permissions[0];
            if ((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) || (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED)) {
                // Continue with the next permission in the list
                int currentPermissionIndex = findIndex(this.permissions, permission);

                if (currentPermissionIndex < this.permissions.length) {
                    requestPermission(currentPermissionIndex + 1);
                }
            } else if (grantResults != null && grantResults.length == 0 && permission.equalsIgnoreCase(this.permissions[0])) {
                // An empty result for a named permission means the prompt was interrupted. Only the
                // first permission is asked for again.
                ActivityCompat.requestPermissions(this, new String[]{permission}, PERMISSION_REQUEST_CODE);
            }
        }
    }

    /**
     * Any negative binarySearch result becomes -1.
     */
    public static int findIndex(final String[] arr, final String targetValue) {
        int i = Arrays.binarySearch(arr, targetValue);
        if (i < 0) return -1;
        return i;
    }

}
