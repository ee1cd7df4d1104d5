// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// a callback receiving one value.
package ch.nevis.mobile.sdk.api.util;

public interface Consumer<T> {
    void accept(T value);
}
