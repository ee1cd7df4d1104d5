// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// changes this device's name and/or push token, once the device has its information. A new name is
// sent to the server first (PUT {"name"} to the device's dispatch target, with the app's HTTP
// settings), which refuses a name another device of the user has (409) or a device it doesn't know (404).
package ch.nevis.mobile.sdk.api.operation;

import ch.nevis.mobile.sdk.api.operation.outofband.DeviceInformationChangeError;
import ch.nevis.mobile.sdk.api.util.Consumer;
import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.internal.LocalStore;

import com.ibm.health.common.http.BaseHttpConfigKt;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;

public final class DeviceInformationChange {
    private final LocalStore store;
    private final String dispatchTargets;
    private String name;
    private String fcmRegistrationToken;
    private Runnable onSuccess;
    private Consumer<DeviceInformationChangeError> onError;

    DeviceInformationChange(LocalStore store, String dispatchTargets) {
        this.store = store;
        this.dispatchTargets = dispatchTargets;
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
            fail(new DeviceInformationChangeError.NotFound());
        } else if (name == null) {
            apply(current);
        } else {
            Request request = new Request.Builder().url(dispatchTargets + current[1])
                    .put(RequestBody.create("{\"name\":" + JSONObject.quote(name) + "}", MediaType.get("application/json")))
                    .build();
            BaseHttpConfigKt.getHttpConfig().getOkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    fail(failure(e));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    int status = response.code();
                    response.close();
                    if (response.isSuccessful()) apply(current);
                    else if (status == 404) fail(new DeviceInformationChangeError.NotFound());
                    else if (status == 409) fail(new DeviceInformationChangeError.NameAlreadyExists() {
                        @Override
                        public String description() {
                            return "NameAlreadyExists: another device of the user has the name";
                        }

                        @Override
                        public Optional<Exception> cause() {
                            return Optional.empty();
                        }
                    });
                    else fail(failure(new IOException("HTTP " + status)));
                }
            });
        }
    }

    private void apply(String[] current) {
        store.setDeviceInformation(name != null ? name : current[0],
                fcmRegistrationToken != null ? fcmRegistrationToken : current[2]);
        if (onSuccess != null) onSuccess.run();
    }

    private void fail(DeviceInformationChangeError error) {
        if (onError != null) onError.accept(error);
    }

    private static DeviceInformationChangeError failure(Exception cause) {
        return new DeviceInformationChangeError() {
            @Override
            public String description() {
                return cause.toString();
            }

            @Override
            public Optional<Exception> cause() {
                return Optional.of(cause);
            }
        };
    }
}
