// Stand-in for the mobile authentication SDK of a sign-in service (proprietary, not served here):
// the one error the stand-in's operations report: its code, and the session the operation ran in.
package ch.nevis.mobile.sdk.internal;

import ch.nevis.mobile.sdk.api.authorization.SessionProvider;
import ch.nevis.mobile.sdk.api.operation.AuthenticationError;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayloadError;
import ch.nevis.mobile.sdk.api.operation.pin.PinChangeError;
import ch.nevis.mobile.sdk.api.util.Optional;

public final class OperationFailure implements AuthenticationError, PinChangeError, OutOfBandPayloadError {
    private final FidoErrorCode code;
    private final String detail;
    private final SessionProvider sessionProvider;
    private final Exception cause;

    public OperationFailure(FidoErrorCode code, String detail, SessionProvider sessionProvider, Exception cause) {
        this.code = code;
        this.detail = detail;
        this.sessionProvider = sessionProvider;
        this.cause = cause;
    }

    public OperationFailure(FidoErrorCode code, String detail) {
        this(code, detail, null, null);
    }

    @Override
    public FidoErrorCode errorCode() {
        return code;
    }

    @Override
    public String description() {
        return code.name() + ": " + detail;
    }

    @Override
    public Optional<Exception> cause() {
        return cause == null ? Optional.empty() : Optional.of(cause);
    }

    @Override
    public SessionProvider sessionProvider() {
        return sessionProvider;
    }

    @Override
    public String toString() {
        return description();
    }
}
