package app.rooms.join;

/**
 * Presenter of the games-following tab; joining is all it adds to the base presenter.
 */
public interface GamesPresenter extends JoinPresenter {
}
