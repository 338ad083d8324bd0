package errors;

/**
 * Two players cannot be merged because at least one game seats both of them.
 */
public final class SharedGameException extends RuntimeException {
    public SharedGameException() {
    }
}
