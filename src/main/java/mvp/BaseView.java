package mvp;

/**
 * Marker for the views that a Presenter is attached to.
 */
public interface BaseView {
}
