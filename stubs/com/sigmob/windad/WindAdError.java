// Stand-in for the Sigmob SDK (an ad network, not served): why a load failed.
package com.sigmob.windad;

public final class WindAdError {
    private final String errorCode;
    private final String message;

    public WindAdError(String errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
