package re;

/**
 * Listener of a repository that keeps reporting: onResult for each new value, onError for a
 * failure.
 */
public interface ResultCallback<T> {
    void onResult(T t);

    void onError(Throwable e);
}
