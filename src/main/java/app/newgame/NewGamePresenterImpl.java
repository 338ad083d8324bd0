/*
 * Creates or loads a game through two use cases and reports the outcome to the attached
 * NewGameView. Player and team creation both build GameParams and go through one private
 * createGame path. That path shows the view's loader, then hands an ErrorHandlingObserver to the
 * create use case. Loading runs the by-id use case and passes the found game to the view. The
 * resources field must be set before any create or load call, because both read their error
 * message from it.
 */
package app.newgame;

import android.content.res.Resources;

import app.game.GameMode;
import loading.LoadingIndicator;
import app.logging.AppLogger;
import mvp.BasePresenter;
import app.scoring.ErrorHandlingObserver;
import app.scoring.GameByIdUseCase;
import app.scoring.GameDetailUseCase;
import app.scoring.GameIdParams;
import app.scoring.GameParams;

import java.util.List;

import app.lazy.Result;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.data.models.Game;

import org.jetbrains.annotations.NotNull;

public final class NewGamePresenterImpl extends BasePresenter<NewGameView> implements NewGamePresenter {

  /**
   * Set from outside through NewGamePresenterResourcesInjector after construction and read through
   * getResources.
   */
  public Resources resources;

  private final GameDetailUseCase createGameUseCase;
  private final GameByIdUseCase loadGameUseCase;

  public NewGamePresenterImpl(@NotNull GameDetailUseCase createGameUseCase,
                              @NotNull GameByIdUseCase loadGameUseCase) {
    Intrinsics.checkNotNullParameter(createGameUseCase, "createGameUseCase");
    Intrinsics.checkNotNullParameter(loadGameUseCase, "loadGameUseCase");

    this.createGameUseCase = createGameUseCase;
    this.loadGameUseCase = loadGameUseCase;
  }

  /**
   * Shows the loader when both a view and a loader exist, then starts creation. The same loader
   * and the game_cannot_be_created message are given to the observer.
   */
  private final void createGame(GameParams parameters) {
    NewGameView view = getView();
    if (view != null) {
      LoadingIndicator loader = view.getLoader();
      if (loader != null) {
        LoadingIndicator.LoadingIndicatorCompanion.show(loader, (String) null, 1, (Object) null);
      }
    }

    NewGameView currentView = getView();
    LoadingIndicator observerLoader = currentView != null ? currentView.getLoader() : null;
    String message = getResources().getString(R.string.game_cannot_be_created);
    this.createGameUseCase.execute(parameters, new ErrorHandlingObserver<Game>(observerLoader, message, (String) null, false, false, 28, (DefaultConstructorMarker) null) {
      @Override
      public void handleError(@NotNull Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // A failed creation is only logged through AppLogger here. This override does nothing
        // more.
        AppLogger.INSTANCE.error(e);
      }

      @Override
      public Unit handleResult(@NotNull final Game t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // The view is read again at result time, not taken from the start of the call. With no
        // view attached, the game is dropped and null is returned.
        NewGameView view = NewGamePresenterImpl.this.getView();
        if (view != null) {
          view.showGameCreated(t);
          return Unit.INSTANCE;
        } else {
          return null;
        }
      }
    });
  }

  @Override
  public void createPlayersGame(@NotNull Game game, @NotNull List<String> players, Integer dealerId) {
    Intrinsics.checkNotNullParameter(game, "game");
    Intrinsics.checkNotNullParameter(players, "players");
    this.createGame(new GameParams(GameMode.PLAYER, game, players, dealerId));
  }

  @Override
  public void createTeamGame(@NotNull Game game) {
    Intrinsics.checkNotNullParameter(game, "game");
    // Team mode sends no player list and no dealer id.
    this.createGame(new GameParams(GameMode.TEAM, game, (List) null, (Integer) null, 12, (DefaultConstructorMarker) null));
  }

  @Override
  public void loadGame(long gameId) {
    // The long id is narrowed to int, so values beyond the int range wrap. For example,
    // 2147483648L becomes -2147483648.
    GameIdParams params = new GameIdParams((int) gameId);
    NewGameView view = getView();
    LoadingIndicator loader = view == null ? null : view.getLoader();
    String message = getResources().getString(R.string.game_cannot_be_loaded);
    // Unlike creation, no loader is shown before the load starts. The loader and the
    // game_cannot_be_created-style message are only passed to the observer.
    this.loadGameUseCase.run(params, new ErrorHandlingObserver(loader, message, (String) null, false, false, 28, (DefaultConstructorMarker) null) {
      @Override
      public void handleError(@NotNull Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
      }

      // A failed result is treated as no game loaded.
      @Override
      public Unit handleResult(Object o) {
        Object value = ((Result) o).unwrapValue();
        Game game = (Game) (Result.isFailure(value) ? null : value);
        // A failure value and a missing view both end the same way: null is returned and the view
        // is not called.
        if (game != null) {
          NewGameView view = NewGamePresenterImpl.this.getView();
          if (view != null) {
            view.showGameLoaded(game);
            return Unit.INSTANCE;
          }
        }
        return null;
      }
    });
  }

  /**
   * Returns the injected Resources. If the setter never ran, the Kotlin call throws an
   * uninitialized-property exception, so the final return is not reached.
   */
  public final Resources getResources() {
    Resources resources = this.resources;
    if (resources != null) {
      return resources;
    }
    Intrinsics.throwUninitializedPropertyAccessException("resources");
    return null;
  }

}
