// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// the JSON an out-of-band link or QR code carries.
package ch.nevis.mobile.sdk.api.operation.outofband;

import org.json.JSONObject;

public final class OutOfBandPayload {
    private final JSONObject json;

    OutOfBandPayload(JSONObject json) {
        this.json = json;
    }
}
