// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// decodes an out-of-band payload: base64url text holding a JSON object.
package ch.nevis.mobile.sdk.api.operation.outofband;

import android.util.Base64;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.api.util.Consumer;
import ch.nevis.mobile.sdk.internal.OperationFailure;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class OutOfBandPayloadDecode {
    private String base64UrlEncoded;
    private Consumer<OutOfBandPayload> onSuccess;
    private Consumer<OutOfBandPayloadError> onError;

    public OutOfBandPayloadDecode base64UrlEncoded(String base64UrlEncoded) {
        this.base64UrlEncoded = base64UrlEncoded;
        return this;
    }

    public OutOfBandPayloadDecode onSuccess(Consumer<OutOfBandPayload> onSuccess) {
        this.onSuccess = onSuccess;
        return this;
    }

    public OutOfBandPayloadDecode onError(Consumer<OutOfBandPayloadError> onError) {
        this.onError = onError;
        return this;
    }

    public void execute() {
        OutOfBandPayload payload;
        try {
            byte[] bytes = Base64.decode(base64UrlEncoded, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            payload = new OutOfBandPayload(new JSONObject(new String(bytes, StandardCharsets.UTF_8)));
        } catch (IllegalArgumentException | NullPointerException | JSONException e) {
            if (onError != null) onError.accept(new OperationFailure(FidoErrorCode.UNKNOWN, "not a payload", null, e));
            return;
        }
        if (onSuccess != null) onSuccess.accept(payload);
    }
}
