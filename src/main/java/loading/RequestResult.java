package loading;

/**
 * Result handed along with an error message to a LoadingIndicator. The indicators in the app only
 * pass it through, so it carries nothing yet.
 */
public final class RequestResult {
}
