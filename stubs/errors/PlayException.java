// Stand-in for Play Core's review and install exceptions, which carry the store's error code.
package errors;

public final class PlayException extends Exception {

    public final int errorCode;

    public PlayException(int errorCode, int kind) {
        super((kind == 1 ? "Review" : "Install") + " Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
