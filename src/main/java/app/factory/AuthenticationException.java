/*
 * Signals an authentication failure, carrying a message and the exception that caused it.
 */
package app.factory;

public class AuthenticationException extends SdkException {

    public AuthenticationException(String message, Exception cause) {
        super(message, cause);
    }
}
