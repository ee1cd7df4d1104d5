// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// asked for the current and the new PIN.
package ch.nevis.mobile.sdk.api.operation.pin;

public interface PinChanger {
    void changePin(PinChangeContext context, PinChangeHandler handler);
}
