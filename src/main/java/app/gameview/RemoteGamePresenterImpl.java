/*
 * Presenter that sends every room call to the given GameRoomPresenter and draws results on a
 * RemoteGameDisplay. create hands the view to the delegate. start and stop also start and stop the
 * delegate's listening, after the base lifecycle step. Each result refreshes the view on the first
 * update and then calls onGame with summary and new-round prompts turned off.
 */
package app.gameview;

import jallalor.game.AbstractGame;
import net.weltanex.belotescore.data.firestore.FSGame;
import app.room.GameRoomPresenter;
import app.room.GameRoomView;

public final class RemoteGamePresenterImpl extends BaseGamePresenter<RemoteGameDisplay> implements RemoteGameView, GameRoomPresenter {

    private final GameRoomPresenter synchronizer;

    public RemoteGamePresenterImpl(GameRoomPresenter synchronizedGamePresenter) {
        this.synchronizer = synchronizedGamePresenter;
    }

    @Override
    public String getRoomId() {
        return synchronizer.getRoomId();
    }

    @Override
    public boolean isGameTerminated() {
        // When no game is loaded yet, the game counts as terminated.
        AbstractGame<?, ?> game = getGame2();
        return game == null || game.isTerminated();
    }

    @Override
    public AbstractGame<?, ?> getGame2() {
        return synchronizer.getGame();
    }

    @Override
    public void onGameUpdated(AbstractGame<?, ?> game, boolean dirty, boolean people, boolean firstUpdate) {
        // The refresh runs before onGame, and only on the first update.
        if (firstUpdate) {
            RemoteGameDisplay remoteGameDisplay = getView();
            if (remoteGameDisplay != null) {
                remoteGameDisplay.refresh();
            }
        }

        RemoteGameDisplay remoteGameDisplay2 = getView();
        if (remoteGameDisplay2 != null) {
            // The game must not be null, since getFinished is called on it. Finished is true only
            // when getFinished returns 1. Mask 12 forces showSummary and askNewRound to false.
            GameView.GameViewDefaults.onGame$default(remoteGameDisplay2, game, game.getFinished() == 1, false, false, 12, null);
        }
    }

    @Override
    public void create(RemoteGameDisplay view) {
        // The base presenter stores the view first; the same view is then also given to the
        // delegate.
        super.create(view);
        synchronizer.setView(view);
    }

    @Override
    public void setView(GameRoomView view) {
        synchronizer.setView(view);
    }

    @Override
    public FSGame getGame() {
        return synchronizer.getGame();
    }

    @Override
    public void start() {
        super.start();
        startListening();
    }

    @Override
    public void stop() {
        super.stop();
        stopListening();
    }

    @Override
    public void setRoomId(String str) {
        synchronizer.setRoomId(str);
    }

    @Override
    public void stopListening() {
        synchronizer.stopListening();
    }

    @Override
    public void startListening() {
        synchronizer.startListening();
    }
}
