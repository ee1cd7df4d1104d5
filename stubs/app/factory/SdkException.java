// Stand-in for an internal piece of the mobile authentication SDK of a sign-in service (proprietary,
// not served here; app/factory holds pieces of those internals):
// the SDK's own exception.
package app.factory;

public class SdkException extends RuntimeException {
    public SdkException(String message, Exception cause) {
        super(message, cause);
    }
}
