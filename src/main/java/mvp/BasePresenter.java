package mvp;

/**
 * Holds the view between create and destroy; the other lifecycle steps do nothing here.
 */
public abstract class BasePresenter<V> implements Presenter<V> {
    private V view;

    @Override
    public void create(V view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void destroy() {
        this.view = null;
    }

    /**
     * The attached view, or null before create and after destroy.
     */
    public V getView() {
        return this.view;
    }
}
