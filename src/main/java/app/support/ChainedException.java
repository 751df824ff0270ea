/*
 * Checked exception that keeps an optional underlying cause in its own field. Each printStackTrace
 * variant prints its own trace, then causeLabel, then the cause's trace, to the error stream, a
 * PrintStream or a PrintWriter.
 */
package app.support;

import java.io.PrintStream;
import java.io.PrintWriter;

public class ChainedException extends Exception {
    private static String causeLabel = "".intern();
    /**
     * Set only by the two constructors that take an original throwable. Otherwise it is null, and
     * printing shows only this exception's trace.
     */
    Throwable cause;
    
    public ChainedException() {
        super();
    }

    public ChainedException(String message) {
        super(message);
    }

    public ChainedException(String message, Throwable original) {
        this(message);
        cause = original;
    }

    public ChainedException(Throwable original) {
        this();
        cause = original;
    }
    
    public Throwable getCause() {
        return cause;
    }

    public void printStackTrace() {
        super.printStackTrace(System.err);
        if (cause != null) {
            System.err.print(causeLabel);
            cause.printStackTrace(System.err);
        }
    }

    public void printStackTrace(PrintStream ps) {
        super.printStackTrace(ps);
        if (cause != null) {
            ps.print(causeLabel);
            cause.printStackTrace(ps);
        }
    }

    public void printStackTrace(PrintWriter p) {
        super.printStackTrace(p);
        if (cause != null) {
            p.print(causeLabel);
            cause.printStackTrace(p);
        }
    }

}
