/*
 * Turns the owner's answer into a GameRequest and runs the answer use case with it, logging any
 * failure. confirm keeps only the players that are Player instances, so other Player2 types are
 * dropped.
 */
package app.following;

import java.util.ArrayList;
import java.util.List;

import app.game.GameAccess;
import app.games.source.GameIdLoader;
import app.games.source.GameRequest;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import jallalor.game.Player2;
import kotlin.jvm.internal.Intrinsics;
import mvp.BasePresenter;
import net.weltanex.belotescore.data.models.Player;
import timber.log.Timber;

/**
 * Presenter of the follow-request consent: confirm sends the owner's answer (the scope and, for
 * the per-player scopes, the chosen players) for the requesting user.
 */
public final class ScoreEntry extends BasePresenter<FollowingRequestConsentView> implements FollowingRequestConsentPresenter {
    /**
     * Must be set before confirm runs; the getter throws an uninitialized-property error while it
     * is null.
     */
    public GameIdLoader answerRequestUseCase;

    public final GameIdLoader getAnswerRequestUseCase() {
        GameIdLoader gameIdLoader = this.answerRequestUseCase;
        if (gameIdLoader != null) {
            return gameIdLoader;
        }
        Intrinsics.throwUninitializedPropertyAccessException("answerRequestUseCase");
        return null;
    }

    @Override
    public void confirm(String invitationId, String requestingUserId, String userNickname, GameAccess scope, List<? extends Player2> players) {
        Intrinsics.checkNotNullParameter(invitationId, "invitationId");
        Intrinsics.checkNotNullParameter(requestingUserId, "requestingUserId");
        Intrinsics.checkNotNullParameter(scope, "scope");
        // Example: three players where one is another Player2 type give a list of two; a null
        // players argument gives an empty list.
        List<Player> requestedPlayers = new ArrayList<>();
        if (players != null) {
            for (Player2 player : players) {
                if (player instanceof Player) {
                    requestedPlayers.add((Player) player);
                }
            }
        }
        // The invitation id goes into the request's game id slot; subscription and success are
        // ignored, so the view is not updated here.
        getAnswerRequestUseCase().run(new GameRequest(invitationId, requestingUserId, scope, requestedPlayers), new SingleObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(String gameId) {
            }

            @Override
            public void onError(Throwable e) {
                Timber.Forest.e(e);
            }
        });
    }
}
