/*
 * A ChainedException built from either a message or a wrapped cause.
 */
package app.support;

public class CodecException extends ChainedException {
    public CodecException(String message) {
        super(message);
    }

    public CodecException(Throwable original) {
        super(original);
    }
}
