package mvp;

/**
 * Presenter lifecycle, driven by the base activities and fragments: create with the view, then
 * start/resume and pause/stop as the screen shows and hides, and destroy when it goes away.
 */
public interface Presenter<V> {
    void create(V view);

    void start();

    void resume();

    void pause();

    void stop();

    void destroy();
}
