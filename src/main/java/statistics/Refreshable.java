package statistics;

/**
 * A statistics screen part that reloads its content when the date filter changes.
 */
public interface Refreshable {
    void refresh();
}
