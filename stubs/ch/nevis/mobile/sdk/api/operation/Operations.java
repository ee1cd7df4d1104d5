// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// the operations a client starts.
package ch.nevis.mobile.sdk.api.operation;

import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayloadDecode;
import ch.nevis.mobile.sdk.api.operation.pin.PinChange;
import ch.nevis.mobile.sdk.internal.LocalStore;

public final class Operations {
    private final LocalStore store;
    private final String dispatchTargets;

    public Operations(LocalStore store, String dispatchTargets) {
        this.store = store;
        this.dispatchTargets = dispatchTargets;
    }

    public Registration registration() {
        return new Registration(store);
    }

    public Authentication authentication() {
        return new Authentication(store);
    }

    public Deregistration deregistration() {
        return new Deregistration(store);
    }

    public PinChange pinChange() {
        return new PinChange(store);
    }

    public DeviceInformationChange deviceInformationChange() {
        return new DeviceInformationChange(store, dispatchTargets);
    }

    public OutOfBandPayloadDecode outOfBandPayloadDecode() {
        return new OutOfBandPayloadDecode();
    }
}
